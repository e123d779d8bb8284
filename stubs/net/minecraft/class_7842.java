package net.minecraft;

/**
 * Stand-in for the game's text widget: as wide as its text, centred unless aligned left.
 */
public class class_7842 extends class_8130 {
    private boolean alignLeft;

    public class_7842(class_2561 message, class_327 textRenderer) {
        super(0, 0, textRenderer.method_1727(message.getString()), textRenderer.field_2000, message, textRenderer);
    }

    public class_7842 method_48596() {
        this.alignLeft = true;
        return this;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        String text = method_25369().getString();
        int textX = alignLeft ? x : x + (width - method_48977().method_1727(text)) / 2;
        context.method_51433(method_48977(), text, textX, y, color, false);
    }
}
