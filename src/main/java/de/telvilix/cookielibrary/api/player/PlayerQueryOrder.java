/*
 * Sort choices for player lists, each joining a PlayerSortingMethod, a SortingOrder and its
 * display text; getNext steps through them in a fixed loop.
 */
package de.telvilix.cookielibrary.api.player;

import de.telvilix.cookielibrary.api.SortingOrder;

import net.minecraft.class_2561;

public enum PlayerQueryOrder {
    /**
     * BANNED exists only in ascending order, unlike NAME, which has both directions.
     */
    BANNED(PlayerSortingMethod.BANNED, SortingOrder.ASCENDING, class_2561.method_43471("menu.cookie_capes.player.sort.banned")),
    NAME_A_TO_Z(PlayerSortingMethod.NAME, SortingOrder.ASCENDING, class_2561.method_43471("menu.cookie_capes.player.sort.name_a_to_z")),
    NAME_Z_TO_A(PlayerSortingMethod.NAME, SortingOrder.DESCENDING, class_2561.method_43471("menu.cookie_capes.player.sort.name_z_to_a"));

    private final PlayerSortingMethod sortingMethod;
    private final SortingOrder sortingOrder;
    /**
     * Built once per constant from its key string when the enum initialises.
     */
    private final class_2561 uiText;

    PlayerQueryOrder(PlayerSortingMethod sortingMethod, SortingOrder sortingOrder, class_2561 uiText) {
        this.sortingMethod = sortingMethod;
        this.sortingOrder = sortingOrder;
        this.uiText = uiText;
    }

    public PlayerSortingMethod getSortingMethod() {
        return this.sortingMethod;
    }

    public SortingOrder getSortingOrder() {
        return this.sortingOrder;
    }

    public class_2561 getUIText() {
        return this.uiText;
    }

    /**
     * Loops BANNED → NAME_A_TO_Z → NAME_Z_TO_A → BANNED; for example, two calls starting from
     * NAME_A_TO_Z give BANNED. The switch expression has no default, so adding a constant without
     * a case here fails compilation.
     */
    public PlayerQueryOrder getNext() {
        return switch (this) {
            case BANNED -> NAME_A_TO_Z;
            case NAME_A_TO_Z -> NAME_Z_TO_A;
            case NAME_Z_TO_A -> BANNED;
        };
    }
}
