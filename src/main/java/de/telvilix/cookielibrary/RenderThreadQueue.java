/*
 * Collects tasks from any thread and runs them in one batch when execute is called, which
 * CookieLib does at the start of each client tick. Each task's future reports its outcome.
 */
package de.telvilix.cookielibrary;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CompletableFuture;

public class RenderThreadQueue {
    private final List<QueueEntry> tasks;

    public RenderThreadQueue () {
        this.tasks = Collections.synchronizedList(new ArrayList<>());
    }

    public void add (Runnable task, CompletableFuture<Void> future) {
        this.tasks.add(new QueueEntry(task, future));
    }

    public void execute () {
        // Running and clearing under the list's own lock keeps other threads' add calls waiting,
        // so no entry is cleared before it has run.
        synchronized (this.tasks) {
            this.tasks.forEach(entry -> {
                if (entry == null) return;
                // A failing task fails its own future only; the rest of the batch still runs.
                try {
                    entry.runnable().run();
                    entry.future().complete(null);
                } catch (RuntimeException e) {
                    entry.future().completeExceptionally(e);
                }
            });
            this.tasks.clear();
        }
    }

    private record QueueEntry(Runnable runnable, CompletableFuture<Void> future) {
    }
}
