/*
 * Pairs search text with a PlayerQueryOrder; both getters forward to that order, so a null order
 * makes them throw NullPointerException.
 */
package de.telvilix.cookielibrary.api.player;

import de.telvilix.cookielibrary.api.SortingOrder;

public record PlayerQuery(String query, PlayerQueryOrder order) {
    /**
     * Empty search text, sorted by name ascending.
     */
    public static final PlayerQuery DEFAULT_QUERY = new PlayerQuery("", PlayerQueryOrder.NAME_A_TO_Z);

    public SortingOrder getSortingOrder() {
        return this.order.getSortingOrder();
    }

    public PlayerSortingMethod getSortingMethod() {
        return this.order.getSortingMethod();
    }
}
