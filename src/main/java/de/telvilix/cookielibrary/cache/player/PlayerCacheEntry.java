/*
 * Cache entry for a player, its head image and the reason string; the protected constructor hands
 * all three to ImageCacheEntry.
 */
package de.telvilix.cookielibrary.cache.player;

import de.telvilix.cookielibrary.CookiePlayer;
import de.telvilix.cookielibrary.cache.ImageCacheEntry;

import java.awt.image.BufferedImage;

public class PlayerCacheEntry extends ImageCacheEntry<CookiePlayer> {
    protected PlayerCacheEntry(CookiePlayer cacheObject, BufferedImage image, String reason) {
        super(cacheObject, image, reason);
    }
}
