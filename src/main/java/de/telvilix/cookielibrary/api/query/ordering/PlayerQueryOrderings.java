/*
 * Three player orderings linked into a cycle through getNext: A_TO_Z, then Z_TO_A, then BANNED,
 * then back to A_TO_Z. Each pairs a sorting condition with a direction and a display text, so
 * repeated getNext calls from any of them visit all three before repeating.
 */
package de.telvilix.cookielibrary.api.query.ordering;

import de.telvilix.cookielibrary.api.query.SortingCondition;
import de.telvilix.cookielibrary.api.query.SortingConditions;
import de.telvilix.cookielibrary.api.query.SortingOrder;

import net.minecraft.class_2561;

public class PlayerQueryOrderings {

    public static final QueryOrdering A_TO_Z = new QueryOrdering() {
        @Override
        public SortingCondition getSortingCondition() {
            return SortingConditions.MINECRAFT_NAME;
        }

        @Override
        public SortingOrder getSortingOrder() {
            return SortingOrder.ASCENDING;
        }

        @Override
        public QueryOrdering getNext() {
            // Referring to Z_TO_A, which is declared later, works because this body runs only when
            // called, after class initialisation has set every field.
            return Z_TO_A;
        }

        @Override
        public class_2561 getDisplayText() {
            return class_2561.method_43471("menu.cookielib.sort.name_a_to_z");
        }
    };

    /**
     * Uses the same condition as A_TO_Z but descending, so the two differ only in direction and
     * display text.
     */
    public static final QueryOrdering Z_TO_A = new QueryOrdering() {
        @Override
        public SortingCondition getSortingCondition() {
            return SortingConditions.MINECRAFT_NAME;
        }

        @Override
        public SortingOrder getSortingOrder() {
            return SortingOrder.DESCENDING;
        }

        @Override
        public QueryOrdering getNext() {
            return BANNED;
        }

        @Override
        public class_2561 getDisplayText() {
            return class_2561.method_43471("menu.cookielib.sort.name_z_to_a");
        }
    };

    /**
     * Example: BANNED sends condition key banned with order key asc, and its getNext returns
     * A_TO_Z, which closes the cycle.
     */
    public static final QueryOrdering BANNED = new QueryOrdering() {
        @Override
        public SortingCondition getSortingCondition() {
            return SortingConditions.BANNED;
        }

        @Override
        public SortingOrder getSortingOrder() {
            return SortingOrder.ASCENDING;
        }

        @Override
        public QueryOrdering getNext() {
            return A_TO_Z;
        }

        @Override
        public class_2561 getDisplayText() {
            return class_2561.method_43471("menu.cookielib.sort.banned");
        }
    };
}
