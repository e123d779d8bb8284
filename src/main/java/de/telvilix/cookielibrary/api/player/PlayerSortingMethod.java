/*
 * Fields players can be sorted by, each with the key string getUrlKey returns; no PlayerQueryOrder
 * constant uses UUID.
 */
package de.telvilix.cookielibrary.api.player;

public enum PlayerSortingMethod {
    UUID("minecraft_uuid"),
    NAME("minecraft_name"),
    BANNED("banned");

    private final String urlKey;

    PlayerSortingMethod(String urlKey) {
        this.urlKey = urlKey;
    }

    public String getUrlKey() {
        return this.urlKey;
    }
}
