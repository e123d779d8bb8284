/*
 * Checks Cache bookkeeping with a minimal Item and an ItemCache whose entries are ready at once.
 * Covered are one entry per id, how caching again changes the stored object or only its reason,
 * how uncache and clearCache spare DEFAULT entries, and the printCache report. The last test shows
 * that an entry future that gives null or fails leaves the id free for a later attempt.
 */
package de.telvilix.cookielibrary.cache;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;

import org.junit.jupiter.api.Test;

class CacheTest {
    /**
     * Naming the components getId and getLastEdit gives the record accessors with those names,
     * which is how it implements Cacheable.
     */
    record Item(int getId, String getLastEdit) implements Cacheable {
    }

    static class ItemEntry extends CacheEntry<Item> {
        ItemEntry(Item item, String reason) {
            super(item, reason);
        }
    }

    static class ItemCache extends Cache<Item, ItemEntry> {
        @Override
        protected CompletableFuture<ItemEntry> createEntry(Item item, String reason) {
            // The entry future is already complete, so join in the tests never waits.
            return CompletableFuture.completedFuture(new ItemEntry(item, reason));
        }
    }

    @Test
    void cacheObjectKeepsOneEntryPerIdAndUpdatesItsReason() {
        ItemCache cache = new ItemCache();
        Item first = new Item(1, "monday");
        cache.cacheObject(first, CacheReasons.GUI).join();
        assertTrue(cache.isCachedWithSameEntry(first, CacheReasons.GUI));

        // Same id and same last edit: the first object stays stored and only the reason changes to
        // DEFAULT.
        cache.cacheObject(new Item(1, "monday"), CacheReasons.DEFAULT).join();
        assertSame(first, cache.getObject(1));
        assertEquals(CacheReasons.DEFAULT, cache.getReason(1));

        // A different last edit replaces the stored object under the same id.
        Item edited = new Item(1, "tuesday");
        cache.cacheObject(edited, CacheReasons.DEFAULT).join();
        assertSame(edited, cache.getObject(1));
    }

    @Test
    void uncacheAndClearCacheKeepDefaultEntriesAndPrintCacheReports() {
        ItemCache cache = new ItemCache();
        cache.cacheAll(List.of(new Item(1, "a")), CacheReasons.DEFAULT).join();
        cache.cacheAll(List.of(new Item(2, "b"), new Item(3, "c")), CacheReasons.GUI).join();

        // uncache removes the GUI entry for id 2 but leaves id 1, which was cached with DEFAULT.
        cache.uncache(1);
        cache.uncache(2);
        assertTrue(cache.isCached(1));
        assertFalse(cache.isCached(2));

        // Even when DEFAULT is named, clearCache keeps the DEFAULT entry for id 1 and drops the
        // GUI entry for id 3.
        cache.clearCache(CacheReasons.GUI, CacheReasons.DEFAULT);
        assertTrue(cache.isCached(1));
        assertFalse(cache.isCached(3));

        List<String> feedback = new ArrayList<>();
        // The lambda records each feedback message's text in order.
        FabricClientCommandSource source = message -> feedback.add(message.getString());
        cache.printCache(source);
        // The first line gives the entry count, then one line per entry starts with its id and
        // reason.
        assertEquals("Total entries: 1", feedback.get(0));
        assertTrue(feedback.get(1).startsWith("Id: 1, Reason: DEFAULT"));
    }

    @Test
    void anEntryThatCameOutEmptyOrFailedLeavesTheIdFreeToBeCachedAgain() throws Exception {
        // The first createEntry call gives null and the second fails, and every later call falls
        // back to a normal entry.
        List<CompletableFuture<ItemEntry>> results = new ArrayList<>(List.of(
                CompletableFuture.completedFuture(null),
                CompletableFuture.failedFuture(new IllegalStateException("head request failed"))));
        ItemCache cache = new ItemCache() {
            @Override
            protected CompletableFuture<ItemEntry> createEntry(Item item, String reason) {
                return results.isEmpty() ? super.createEntry(item, reason) : results.remove(0);
            }
        };
        Item item = new Item(1, "monday");

        // A null entry still completes cacheObject with the item itself, yet nothing is stored.
        assertSame(item, cache.cacheObject(item, CacheReasons.GUI).get(1, TimeUnit.SECONDS));
        assertFalse(cache.isCached(1));
        assertNull(cache.getObject(1));

        // The failed entry future makes cacheObject fail too, and get wraps that failure in
        // ExecutionException.
        assertThrows(ExecutionException.class, () -> cache.cacheObject(item, CacheReasons.GUI).get(1, TimeUnit.SECONDS));
        // The third attempt gets a real entry, showing that neither earlier outcome left id 1
        // blocked.
        cache.cacheObject(item, CacheReasons.GUI).get(1, TimeUnit.SECONDS);
        assertSame(item, cache.getObject(1));
    }
}
