package de.telvilix.cookielibrary.api.player;

import de.telvilix.cookielibrary.CookiePlayer;

import java.util.List;

/**
 * A class for holding the player result of a query
 * @param players the players
 * @param totalResults the total amount of results (used for pages)
 */
public record PlayerQueryResult(List<CookiePlayer> players, int totalResults) {
    /**
     * Appends to the list given at construction, so that list must be mutable; totalResults is not
     * changed.
     */
    public void addPlayer(CookiePlayer entry) {
        players.add(entry);
    }
}
