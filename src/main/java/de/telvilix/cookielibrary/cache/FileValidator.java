/*
 * Receives its owning cache through setCache, then checks single saved files and builds entries
 * with the given factory.
 */
package de.telvilix.cookielibrary.cache;

import java.io.File;

public interface FileValidator<S extends Cacheable, T extends SaveableCacheEntry<S>> {

    void validateFile(File file, SaveableCacheEntry.SaveableFactory<S, T> factory);

    void setCache(SaveableCache<S, T> cache);

}
