package de.telvilix.cookielibrary;

import java.util.UUID;

public class PlayerGetter {

    /**
     * Get a player by uuid from the player cache.
     *
     * @param playerId A uuid to look up;
     *
     * @return The corresponding player, or null if it is not cached.
     */
    public static CookiePlayer getPlayer (UUID playerId) {
        // The cache is keyed by the int hash, so UUIDs with the same hashCode share one key.
        int hash = playerId.hashCode();
        if (CookieLib.getPlayerCache().isCached(hash)) {
            return CookieLib.getPlayerCache().getObject(hash);
        }
        return null;
    }
}
