package net.minecraft;

import java.util.function.Consumer;

/**
 * Stand-in for the game's clickable widget: position, size, message, tooltip and the active flag,
 * with mouse and key input.
 */
public abstract class class_339 extends WidgetBounds implements class_4068 {
    public static final int TEXT_COLOR = 0xffffffff;
    public boolean field_22763 = true;
    private class_2561 message;
    private class_7919 tooltip;

    protected class_339(int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height);
        this.message = message;
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    public class_2561 method_25369() {
        return message;
    }

    public void method_47400(class_7919 tooltip) {
        // The tooltip is kept but never drawn here, unlike the game, which shows it on hover.
        this.tooltip = tooltip;
    }

    public void method_25358(int width) {
        this.width = width;
    }

    public void method_53533(int height) {
        this.height = height;
    }

    public void method_55445(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public void method_48206(Consumer<class_339> consumer) {
        consumer.accept(this);
    }

    /**
     * Mouse press: an active widget under the pointer is clicked.
     */
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Any mouse button clicks here; the game takes only valid click buttons, checks visibility
        // and plays a sound.
        if (!field_22763 || mouseX < x || mouseY < y || mouseX >= x + width || mouseY >= y + height) return false;
        method_25348(mouseX, mouseY);
        return true;
    }

    public void method_25348(double mouseX, double mouseY) {
    }

    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        return false;
    }

    public boolean method_25400(char chr, int modifiers) {
        return false;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_51433(null, message.getString(), x, y, TEXT_COLOR, false);
    }

    /**
     * Draws the framed box that buttons, sliders and text fields share, with text inside it.
     */
    protected void drawBox(class_332 context, String text, int background) {
        context.method_25294(x, y, x + width, y + height, background);
        context.method_49601(x, y, width, height, field_22763 ? 0xffffffff : 0xff555555);
        context.method_51433(null, text, x + 4, y + (height - 9) / 2, field_22763 ? TEXT_COLOR : 0xffa0a0a0, false);
    }
}
