package de.telvilix.cookielibrary.cache;

/**
 * API for parsing the cache for saving
 */
public interface CacheParser {

    /**
     * @param cacheEntry Cache entry
     */
    void visit(SaveableCacheEntry<?> cacheEntry);

    /**
     * SaveableCache calls this from its constructor, passing itself.
     */
    void setCache(SaveableCache<?, ?> cache);

}
