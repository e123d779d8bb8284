/*
 * Sort directions, each carrying a short key string that getUrlKey returns.
 */
package de.telvilix.cookielibrary.api;

public enum SortingOrder {
    ASCENDING("asc"),
    DESCENDING("desc");

    private final String urlKey;

    SortingOrder(String urlKey) {
        this.urlKey = urlKey;
    }

    public String getUrlKey() {
        return this.urlKey;
    }
}
