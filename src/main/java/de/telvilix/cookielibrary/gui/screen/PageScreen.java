/*
 * Paging contract: the current page, a page count delivered later as a future, and screens for the
 * previous and next pages.
 */
package de.telvilix.cookielibrary.gui.screen;

import java.util.concurrent.CompletableFuture;

import net.minecraft.class_327;
import net.minecraft.class_437;

public interface PageScreen {
    int getCurrentPage();

    CompletableFuture<Integer> getMaxPages();

    class_437 getPreviousPage();

    class_437 getFollowingScreen();

    class_327 method_64506();
}
