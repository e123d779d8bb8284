/*
 * One selectable sort: a condition, a direction, a display text and the ordering that follows it.
 */
package de.telvilix.cookielibrary.api.query.ordering;

import de.telvilix.cookielibrary.api.query.SortingCondition;
import de.telvilix.cookielibrary.api.query.SortingOrder;

import net.minecraft.class_2561;

public interface QueryOrdering {
    SortingCondition getSortingCondition();
    SortingOrder getSortingOrder();

    /**
     * PlayerQueryOrderings links its orderings into a cycle through this method.
     */
    QueryOrdering getNext();

    class_2561 getDisplayText();
}
