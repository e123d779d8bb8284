package net.minecraft;

/**
 * Stand-in for the game's text widget base: a text in a colour, drawn with a text renderer. Like
 * the game's, it starts inactive, since a text takes no input.
 */
public abstract class class_8130 extends class_339 {
    private final class_327 textRenderer;
    protected int color = TEXT_COLOR;

    protected class_8130(int x, int y, int width, int height, class_2561 message, class_327 textRenderer) {
        super(x, y, width, height, message);
        this.textRenderer = textRenderer;
        this.field_22763 = false;
    }

    public class_327 method_48977() {
        return textRenderer;
    }

    public class_8130 method_46438(int color) {
        this.color = color;
        return this;
    }
}
