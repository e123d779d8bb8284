/*
 * Pairs a filter with an ordering; the sorting getters delegate to the ordering, and withFilter
 * returns a copy that keeps the same ordering.
 */
package de.telvilix.cookielibrary.api.query;

import de.telvilix.cookielibrary.api.query.ordering.QueryOrdering;

public record Query(QueryFilter filter, QueryOrdering order) {
    public SortingCondition getSortingCondition() {
        return order.getSortingCondition();
    }

    public SortingOrder getSortingOrder() {
        return order.getSortingOrder();
    }

    public Query withFilter(QueryFilter filter) {
        return new Query(filter, order);
    }
}
