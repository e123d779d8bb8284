package de.telvilix.cookielibrary.cache;

import java.awt.image.BufferedImage;
import java.util.concurrent.CompletableFuture;

import org.json.JSONObject;

/**
 * Class for having a saveable cache, both JSON data and Image can be accessed
 *
 * @param <T> Cache entry object type
 */
public abstract class SaveableCacheEntry<T extends Cacheable> extends ImageCacheEntry<T> {

    /**
     * JSON key under which the entry's reason is stored.
     */
    public static final String REASON_KEY = "cache_reason";

    /**
     * @param cacheObject Cache entry object
     * @param image       Image of the entry
     * @param reason      Reason for the cache entry
     */
    protected SaveableCacheEntry(T cacheObject, BufferedImage image, String reason) {
        super(cacheObject, image, reason);
    }

    /**
     * @return JSON format for the entry
     */
    public abstract JSONObject getAsJSON();

    /**
     * Accepts the parser and hands over the data for parsing
     *
     * @param parser The cache parser
     */
    public abstract void accept(CacheParser parser);

    /**
     * @return The API object that was used to generate this entry
     */
    public abstract T getAPIObject();

    /**
     * @return Will request the image from the API.
     */
    public abstract CompletableFuture<BufferedImage> getAPIImage();

    /**
     * Creates cache entries from cacheable objects or saved JSON data
     */
    public interface SaveableFactory<S extends Cacheable, T extends SaveableCacheEntry<S>> {

        /**
         * Builds an entry from a live object with an explicit last-use time.
         */
        T get(S object, BufferedImage image, String reason, long lastUse);

        /**
         * Rebuilds an entry from saved JSON. There is no reason parameter, so the reason has to
         * come from the JSON.
         */
        T get(JSONObject json, BufferedImage image, long lastUse);

    }

}
