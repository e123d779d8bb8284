package net.minecraft;

/**
 * Part of the game stand-in: the position and size that its widgets, empty widgets and layouts
 * share.
 */
abstract class WidgetBounds implements class_8021 {
    protected int x;
    protected int y;
    protected int width;
    protected int height;

    protected WidgetBounds(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    @Override
    public void method_46421(int x) {
        this.x = x;
    }

    @Override
    public void method_46419(int y) {
        this.y = y;
    }

    @Override
    public int method_46426() {
        return x;
    }

    @Override
    public int method_46427() {
        return y;
    }

    @Override
    public int method_25368() {
        return width;
    }

    @Override
    public int method_25364() {
        return height;
    }
}
