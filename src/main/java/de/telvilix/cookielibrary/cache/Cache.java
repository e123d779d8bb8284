package de.telvilix.cookielibrary.cache;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.class_2561;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Entries are keyed by Cacheable.getId(), so there is at most one entry per id, and a newer object
 * with the same id replaces the older one.
 */
public abstract class Cache<S extends Cacheable, T extends CacheEntry<S>> {

    /**
     * Concurrent, because the completion callback that stores entries may run on another thread.
     */
    protected final Map<Integer, T> cache;
    /**
     * Holds the ids whose entry is still being built by createEntry. The set is synchronized
     * because the completion callback may run on another thread.
     */
    private final Set<Integer> addingIds;
    private final Logger LOGGER;

    public Cache() {
        cache = new ConcurrentHashMap<>();
        addingIds = Collections.synchronizedSet(new HashSet<>());
        LOGGER = LoggerFactory.getLogger(Cache.class);
    }

    /**
     * The checks run in this order. If the id is already being added, the given object is returned
     * without waiting for that entry. An unchanged object with the same reason changes nothing. An
     * equal object with a new reason only gets its reason updated. Only otherwise is a new entry
     * built, and the returned future completes once that entry is stored. A null entry is not
     * stored, and a failed one fails the returned future; either way the id may be cached again.
     */
    public CompletableFuture<S> cacheObject(S object, String reason) {
        CompletableFuture<S> ret = new CompletableFuture<>();
        if (addingIds.contains(object.getId())) {
            ret.complete(object);
            return ret;
        }

        if (isCachedWithSameEntry(object, reason)) {
            ret.complete(object);
            return ret;
        }

        // getObject gives null for an uncached id, and equals(null) is false, so uncached objects
        // fall through to building an entry.
        if (object.equals(getObject(object.getId()))) {
            setReason(object.getId(), reason);
            ret.complete(object);
            return ret;
        }

        addingIds.add(object.getId());

        // The entry is stored only in this callback, so isCached stays false for a new id until
        // createEntry completes.
        createEntry(object, reason).thenApply(entry -> {
            if (entry != null) cache.put(object.getId(), entry);
            addingIds.remove(object.getId());
            ret.complete(object);

            return entry;
        }).exceptionally(e -> {
            addingIds.remove(object.getId());
            ret.completeExceptionally(e);
            return null;
        });

        return ret;
    }

    protected abstract CompletableFuture<T> createEntry(S object, String reason);

    /**
     * The returned future completes when every object's future has completed. An empty collection
     * gives a future that is already complete.
     */
    public CompletableFuture<Void> cacheAll(Collection<S> objects, String reason) {

        List<CompletableFuture<S>> cacheFutures = new ArrayList<>();
        for (S object : objects) {
            cacheFutures.add(cacheObject(object, reason));
        }

        return CompletableFuture.allOf(cacheFutures.toArray(new CompletableFuture[0]));
    }

    public void printCache() {
        LOGGER.info("Total entries: {}", cache.size());
        for (T entry : cache.values()) {
            LOGGER.info(entry.toString());
        }
    }

    public void printCache(FabricClientCommandSource source) {
        source.sendFeedback(class_2561.method_30163("Total entries: " + cache.size()));
        for (T entry : cache.values()) {
            source.sendFeedback(class_2561.method_30163(entry.toString()));
        }
    }

    /**
     * Only checks if the ID is the same, not if the StringReason is the same If possible
     * {@link Cache#isCachedWithSameEntry(Cacheable, String)} should be used
     *
     * @param id corresponding cache id
     * @return If the ID is in the cache
     */
    public boolean isCached(int id) {
        return cache.containsKey(id);
    }

    /**
     * Only checks if the ID is the same, not if the StringReason is the same If possible
     * {@link Cache#isCachedWithSameEntry(Cacheable, String)} should be used
     *
     * @param object corresponding cacheable object
     * @return If the ID is in the cache
     */
    public boolean isCached(S object) {
        return isCached(object.getId());
    }

    public boolean isCachedWithSameEntry(S object, String reason) {
        // A null object counts as already cached with the same entry.
        if (object == null) return true;
        if (!isCached(object)) return false;

        S cachedObject = getObject(object.getId());
        if (!cachedObject.equals(object)) return false;

        return Objects.equals(getReason(cachedObject.getId()), reason);
    }

    /**
     * removes object from cache, if cache is not protected
     *
     * @param id corresponding id
     */
    public void uncache(int id) {
        if (!isCached(id)) return;
        // Entries with the DEFAULT reason are never removed here.
        if (Objects.equals(getReason(id), CacheReasons.DEFAULT)) {
            return;
        }

        cache.remove(id);
    }

    /**
     * @param id corresponding id
     * @return Cacheable object for id
     */
    public S getObject(int id) {
        if (!isCached(id)) return null;
        return cache.get(id).getCacheObject();
    }

    public String getReason(int id) {
        if (!isCached(id)) return null;
        return cache.get(id).getReason();
    }

    /**
     * Sets the reason for this ID
     *
     * @param id     corresponding id
     * @param reason Reason for the cache entry
     */
    public void setReason(int id, String reason) {
        forceReason(id, reason);
    }

    /**
     * Sets the reason for this ID
     * Sets the reason always
     *
     * @param id     corresponding id
     * @param reason Reason for the cache entry
     */
    public void forceReason(int id, String reason) {
        if (!isCached(id)) return;


        cache.get(id).setReason(reason);
    }

    /**
     * clears cache for every entry with one of the given reasons
     *
     * @param reasons Reason to clear cache
     */
    public void clearCache(String... reasons) {
        LOGGER.info("Clearing cache {}", Arrays.toString(reasons));
        // This loops over a copy because uncache removes from the map while the loop runs. Passing
        // DEFAULT among the reasons still keeps those entries.
        for (T entry : new ArrayList<>(cache.values())) {
            int id = entry.getId();

            String cacheReason = entry.getReason();
            for (String reason : reasons) {
                if (Objects.equals(cacheReason, reason)) {
                    uncache(id);
                    break;
                }
            }
        }
        LOGGER.info("Successfully cleared cache for {}", Arrays.toString(reasons));
    }
}
