package de.telvilix.cookielibrary.api.player;

import de.telvilix.cookielibrary.api.query.SortingCondition;
import de.telvilix.cookielibrary.api.query.SortingOrder;
import de.telvilix.cookielibrary.api.query.ordering.QueryOrdering;

/**
 * A Query of players
 * @param query the query (limit them)
 * @param order the ordering of the result
 */
public record Query(String query, QueryOrdering order) {
    /**
     * Both getters delegate to the ordering, so order must be non-null whenever either is called.
     */
    public SortingCondition getSortingCondition() {
        return order.getSortingCondition();
    }
    public SortingOrder getSortingOrder() {
        return order.getSortingOrder();
    }
}
