/*
 * Builds a horizontal row for a PageScreen, in this order: a previous button, a page label and a
 * next button, spaced PAGE_WIDGET_HORIZONTAL_SPACING apart. Both buttons start with field_22763
 * cleared and the label starts empty. When screen.getMaxPages() completes, the label becomes
 * "current/max" and each button is switched back on unless the page sits at that end. method_48222
 * then re-runs the layout. The buttons open the screens returned by getPreviousPage and
 * getFollowingScreen.
 */
package de.telvilix.cookielibrary.gui.widget;

import de.telvilix.cookielibrary.gui.screen.PageScreen;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_4185;
import net.minecraft.class_7842;
import net.minecraft.class_7847;
import net.minecraft.class_8667;

public class PageButtonWidget extends class_8667 {
    public static final int PAGE_BUTTON_WIDTH = 32;
    public static final int PAGE_WIDGET_HORIZONTAL_SPACING = 7;
    public static final int PAGE_TEXT_WIDTH = 40;

    public static final int BUTTON_HEIGHT = 20;

    public PageButtonWidget(PageScreen screen) {
        super(0, 0, class_8668.field_45403);
        method_52735(PAGE_WIDGET_HORIZONTAL_SPACING);

        class_310 client = class_310.method_1551();

        // The page is read once here, so the label and button states show the page as it was when
        // the widget was built.
        int page = screen.getCurrentPage();

        class_4185 previousPageButton = class_4185.method_46430(class_2561.method_30163("←"), button -> {
                    assert client != null;
                    client.method_1507(screen.getPreviousPage());
                }
        ).method_46437(PAGE_BUTTON_WIDTH, BUTTON_HEIGHT).method_46431();

        method_52736(previousPageButton);
        // Stays cleared until the page count is known, so neither button can navigate before the
        // callback below has run.
        previousPageButton.field_22763 = false;

        class_7842 text = new class_7842(class_2561.method_43473(), screen.method_64506());
        text.method_25358(PAGE_TEXT_WIDTH);
        method_52738(text, class_7847::method_46474);

        class_4185 nextPageButton = class_4185.method_46430(class_2561.method_30163("→"), button -> {
                    assert client != null;
                    client.method_1507(screen.getFollowingScreen());
                }
        ).method_46437(PAGE_BUTTON_WIDTH, BUTTON_HEIGHT).method_46431();

        method_52736(nextPageButton);
        nextPageButton.field_22763 = false;

        screen.getMaxPages().thenAccept(maxPages -> {
            // The count is clamped to at least 1. For example, maxPages 0 on page 1 gives "1/1",
            // and both buttons stay off.
            int mPages = Math.max(1, maxPages);
            String pageString = page + "/" + mPages;

            text.method_25355(class_2561.method_43470(pageString));

            // On page 3 of 5 both buttons are enabled. On page 1 of 5 only the next button is
            // enabled.
            if (page != 1) {
                previousPageButton.field_22763 = true;
            }
            if (page != mPages) {
                nextPageButton.field_22763 = true;
            }

            // The label text changed after the first layout, so the row is laid out again.
            method_48222();
        });
    }
}
