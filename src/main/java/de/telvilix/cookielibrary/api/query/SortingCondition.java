package de.telvilix.cookielibrary.api.query;

/**
 * Used to order data
 */
public interface SortingCondition {
    /**
     * The value used for this condition in URLs.
     */
    String getURLKey();
}
