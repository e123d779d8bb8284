/*
 * A text field with empty message text. Pressing Enter hands its current text to onEnter and
 * consumes the key instead of passing it on.
 */
package de.telvilix.cookielibrary.gui.widget;

import java.util.function.Consumer;

import net.minecraft.class_2561;
import net.minecraft.class_327;
import net.minecraft.class_342;

public class SearchFieldWidget extends class_342 {
    /**
     * Called with the field's text on every Enter press, including when the text is empty and when
     * it repeats the previous text.
     */
    private final Consumer<String> onEnter;

    public SearchFieldWidget(class_327 textRenderer, int width, int height, Consumer<String> onEnter) {
        super(textRenderer, 0, 0, width, height, class_2561.method_43473());
        this.onEnter = onEnter;
    }

    /**
     * Enter (key 257) submits the field's text through onEnter.
     */
    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (keyCode == 257) {
            onEnter.accept(method_1882());
            return true;
        }
        // Every other key goes through the field's normal key handling.
        return super.method_25404(keyCode, scanCode, modifiers);
    }
}
