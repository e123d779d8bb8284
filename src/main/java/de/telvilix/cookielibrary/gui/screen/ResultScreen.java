/*
 * Shows one of two fixed messages depending on a success flag. The done button goes to the
 * previous supplier, and only on failure a second button goes to the ifFailure supplier. The title
 * is empty, so the inherited header widget shows no text.
 */
package de.telvilix.cookielibrary.gui.screen;

import java.util.function.Supplier;

import net.minecraft.class_2561;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_7842;
import net.minecraft.class_8021;
import net.minecraft.class_8667;

public abstract class ResultScreen extends CookieScreen {
    protected boolean success;
    protected Supplier<class_437> ifFailure;

    protected class_2561 successText;
    protected class_2561 failureText;

    protected ResultScreen(
            Supplier<class_437> previous,
            class_2561 successText,
            class_2561 failureText,
            boolean success
    ) {
        // Uses one supplier as the target for both buttons.
        this(previous, previous, successText, failureText, success);
    }

    protected ResultScreen(
            Supplier<class_437> ifSuccess,
            Supplier<class_437> ifFailure,
            class_2561 successText,
            class_2561 failureText,
            boolean success
    ) {
        // ifSuccess becomes CookieScreen's previous, which the done button and
        // backToPreviousScreen read.
        super(class_2561.method_43473(), ifSuccess);
        this.success = success;
        this.ifFailure = ifFailure;
        this.successText = successText;
        this.failureText = failureText;
    }

    @Override
    protected class_8021 getBodyWidget() {
        if (success) {
            // Only the text matching success is built into a widget; the other is kept but not
            // shown.
            return new class_7842(successText, this.field_22793);
        } else {
            return new class_7842(failureText, this.field_22793);
        }
    }

    @Override
    protected class_8021 getFooterWidget() {
        class_8667 footer = class_8667.method_52742().method_52735(45);

        class_4185 doneButton = class_4185.method_46430(
                class_2561.method_43471("menu.cookie_capes.done"),
                button -> {
                    assert this.field_22787 != null;
                    // Unlike backToPreviousScreen, this switches screens directly on the thread
                    // running the callback, and the supplier is resolved on each click.
                    this.field_22787.method_1507(previous.get());
                })
                .method_46437(100, BUTTON_HEIGHT)
                .method_46431();

        footer.method_52736(doneButton);

        // On success the footer holds the done button alone.
        if (!success) {
            class_4185 retryButton = class_4185.method_46430(
                    class_2561.method_43471("gui.back"),
                    button -> {
                        assert this.field_22787 != null;
                        this.field_22787.method_1507(ifFailure.get());
                    })
                    .method_46437(100, BUTTON_HEIGHT)
                    .method_46431();


            footer.method_52736(retryButton);
        }

        return footer;
    }
}
