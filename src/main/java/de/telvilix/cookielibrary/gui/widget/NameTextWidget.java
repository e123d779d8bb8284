/*
 * Shows a Nameable's name in a text widget sized WIDTH by HEIGHT, where the name arrives through a
 * CompletableFuture. The direct-object constructor wraps the object in a future and delegates to
 * the future-based constructor. That constructor starts with empty text and calls setNameable when
 * the future completes. setNameable trims the plain name to WIDTH through the text renderer and
 * passes getNameText to method_47400, or clears both when given null.
 */
package de.telvilix.cookielibrary.gui.widget;

import java.util.concurrent.CompletableFuture;

import net.minecraft.class_2561;
import net.minecraft.class_327;
import net.minecraft.class_7842;
import net.minecraft.class_7919;
import net.minecraft.class_8130;

public class NameTextWidget<T extends Nameable> extends class_7842 {
    public static final int HEIGHT = 9;
    public static final int WIDTH = 60;

    public NameTextWidget(T nameable, class_327 textRenderer) {
        // completeAsync runs the supplier on the default async executor, so the name is usually
        // filled in after the constructor has returned.
        this(new CompletableFuture<T>().completeAsync(() -> nameable), textRenderer);
    }

    public NameTextWidget(CompletableFuture<T> nameableFuture, class_327 textRenderer) {
        super(class_2561.method_43473(), textRenderer);
        method_25358(WIDTH);
        method_53533(HEIGHT);
        // If the future is already complete, this callback runs at once inside the constructor.
        // Otherwise it runs on whichever thread completes the future.
        nameableFuture.thenApply(c -> {
            setNameable(c);
            return c;
        });
    }

    public void setNameable(T nameable) {
        if (nameable == null) {
            method_25355(class_2561.method_43473());
            method_47400(null);
        } else {
            // method_27523 cuts the name to at most WIDTH (60) pixels as measured by the widget's
            // text renderer.
            method_25355(class_2561.method_30163(method_48977().method_27523(nameable.getName(), WIDTH)));
            method_47400(class_7919.method_47407(nameable.getNameText()));
        }
    }

    /**
     * Makes super.method_46438 callable from outside under the name method_48978, returning its
     * result for the given index unchanged.
     */
    public class_8130 method_48978(int index) {
        return super.method_46438(index);
    }
}
