package de.telvilix.cookielibrary;

import java.util.Objects;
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
        // The cache is keyed by CookiePlayer.getId(), Objects.hash(playerId), so UUIDs with the same
        // hash share one key.
        int hash = Objects.hash(playerId);
        if (CookieLib.getPlayerCache().isCached(hash)) {
            return CookieLib.getPlayerCache().getObject(hash);
        }
        return null;
    }
}
