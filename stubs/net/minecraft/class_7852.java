package net.minecraft;

import java.util.function.Consumer;

/**
 * Stand-in for the game's empty widget: it takes room in a layout and holds no clickable.
 */
public class class_7852 extends WidgetBounds {
    public class_7852(int width, int height) {
        super(0, 0, width, height);
    }

    @Override
    public void method_48206(Consumer<class_339> consumer) {
    }
}
