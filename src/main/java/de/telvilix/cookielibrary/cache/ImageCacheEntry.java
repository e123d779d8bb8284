/*
 * Adds an image, fixed at construction, to a cache entry. The image may be null, and the JSON
 * parser then writes only the JSON file.
 */
package de.telvilix.cookielibrary.cache;

import java.awt.image.BufferedImage;

import org.jetbrains.annotations.Nullable;

public abstract class ImageCacheEntry<T extends Cacheable> extends CacheEntry<T> {

    private final BufferedImage image;

    protected ImageCacheEntry(T cacheObject, BufferedImage image, String reason) {
        super(cacheObject, reason);
        this.image = image;
    }

    @Nullable
    public BufferedImage getImage() {
        return this.image;
    }
}
