package net.minecraft;

import java.util.function.Consumer;

/**
 * Stand-in for the game's empty widget: it takes room in a layout and holds no clickable.
 */
public class class_7852 implements class_8021 {
    private int x;
    private int y;
    private final int width;
    private final int height;

    public class_7852(int width, int height) {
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

    @Override
    public void method_48206(Consumer<class_339> consumer) {
    }
}
