package net.minecraft;

/**
 * Stand-in for the game's slider: a click or drag sets the value from the pointer's x between the
 * edges (4 pixels in), applies a changed value, then updates the message.
 */
public abstract class class_357 extends class_339 {
    protected double field_22753;

    public class_357(int x, int y, int width, int height, class_2561 message, double value) {
        super(x, y, width, height, message);
        this.field_22753 = value;
    }

    protected abstract void method_25346();

    protected abstract void method_25344();

    @Override
    public void method_25348(double mouseX, double mouseY) {
        double before = field_22753;
        field_22753 = Math.clamp((mouseX - (x + 4)) / (width - 8), 0.0, 1.0);
        if (before != field_22753) method_25344();
        method_25346();
    }

    public void method_25349(double mouseX, double mouseY, double deltaX, double deltaY) {
        method_25348(mouseX, mouseY);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        int handleX = x + (int) (field_22753 * (width - 8));
        drawBox(context, "", 0xff303030);
        context.method_25294(handleX, y, handleX + 8, y + height, 0xff808080);
        context.method_51433(null, method_25369().getString(), x + 4, y + (height - 9) / 2, TEXT_COLOR, false);
    }
}
