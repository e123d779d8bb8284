package net.minecraft;

/**
 * Stand-in for the game's empty widget: it takes room in a layout and holds no clickable.
 */
public class class_7852 extends WidgetBounds {
    public class_7852(int width, int height) {
        super(0, 0, width, height);
    }
}
