/*
 * Checks that RenderThreadQueue runs each queued task once, completes that task's own future, and
 * keeps a throwing task from stopping the tasks queued after it.
 */
package de.telvilix.cookielibrary;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;

class RenderThreadQueueTest {
    @Test
    void aFailingTaskFailsOnlyItsOwnFutureAndTheBatchRunsOnce() {
        RenderThreadQueue queue = new RenderThreadQueue();
        AtomicInteger runs = new AtomicInteger();
        CompletableFuture<Void> failing = new CompletableFuture<>();
        CompletableFuture<Void> next = new CompletableFuture<>();
        queue.add(runs::incrementAndGet, new CompletableFuture<>());
        queue.add(() -> {
            throw new IllegalStateException("texture upload failed");
        }, failing);
        queue.add(runs::incrementAndGet, next);

        // The second execute must find the queue drained, so runs stays at 2 only if the first
        // call removed every task it ran.
        queue.execute();
        queue.execute();

        assertTrue(failing.isCompletedExceptionally());
        assertTrue(next.isDone() && !next.isCompletedExceptionally());
        assertEquals(2, runs.get());
    }
}
