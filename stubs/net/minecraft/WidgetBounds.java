package net.minecraft;

import java.util.List;
import java.util.function.Consumer;

/**
 * Part of the game stand-in: the position and size that its widgets, empty widgets and layouts
 * share. Moving a layout moves the elements it holds.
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

    /**
     * The elements a layout holds; a plain widget holds none.
     */
    protected List<class_8021> elements() {
        return List.of();
    }

    @Override
    public void method_46421(int x) {
        int dx = x - this.x;
        this.x = x;
        elements().forEach(element -> element.method_46421(element.method_46426() + dx));
    }

    @Override
    public void method_46419(int y) {
        int dy = y - this.y;
        this.y = y;
        elements().forEach(element -> element.method_46419(element.method_46427() + dy));
    }

    @Override
    public void method_48206(Consumer<class_339> consumer) {
        elements().forEach(element -> element.method_48206(consumer));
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
