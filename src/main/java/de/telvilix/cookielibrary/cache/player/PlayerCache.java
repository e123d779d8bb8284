/*
 * Builds player cache entries asynchronously. createEntry requests the player's head image, wraps
 * it with the reason in a PlayerCacheEntry, registers the image as the player's GUI texture, and
 * only then completes the future it returns. A missing image completes that future with null
 * instead of an error.
 */
package de.telvilix.cookielibrary.cache.player;

import de.telvilix.cookielibrary.CookieLib;
import de.telvilix.cookielibrary.CookiePlayer;
import de.telvilix.cookielibrary.TextureBuilder;
import de.telvilix.cookielibrary.cache.Cache;

import java.util.concurrent.CompletableFuture;

public class PlayerCache extends Cache<CookiePlayer, PlayerCacheEntry> {
    @Override
    protected CompletableFuture<PlayerCacheEntry> createEntry(CookiePlayer player, String reason) {
        CompletableFuture<PlayerCacheEntry> ret = new CompletableFuture<>();
        CookieLib.getApi().getPlayerHead(player.getPlayerId(), CookiePlayer.HEAD_IMAGE_SIZE).thenApply(image -> {
            // No texture is registered in this case, and the cache receives a null entry rather
            // than an exception.
            if (image == null) {
                ret.complete(null);
                return null;
            }
            PlayerCacheEntry entry = new PlayerCacheEntry(player, image, reason);
            // Register the head texture before completing the entry
            TextureBuilder.createAndRegister(player.getGuiTexture(), image).thenApply(bool -> {
                ret.complete(entry);
                return bool;
            }).exceptionally(e -> {
                ret.completeExceptionally(e);
                return null;
            });
            return image;
        }).exceptionally(e -> {
            // A failed head request, like a failed registration above, fails the entry.
            ret.completeExceptionally(e);
            return null;
        });
        // ret is returned at once and is completed later by the callbacks above, not by the
        // results of the thenApply chains.
        return ret;
    }
}
