/*
 * Linear layout that sizes itself from its children only when method_48222 runs; until then its
 * width and height stay 0.
 */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Stand-in for the game's linear layout: children in a row or column with spacing between them,
 * each placed across the axis by its positioner. Moving the layout moves its children.
 */
public class class_8667 extends WidgetBounds {
    private final class_8668 axis;
    private final List<Child> children = new ArrayList<>();
    private int spacing;

    public class_8667(int x, int y, class_8668 axis) {
        super(x, y, 0, 0);
        this.axis = axis;
    }

    public static class_8667 method_52741() {
        return new class_8667(0, 0, class_8668.field_45404);
    }

    public static class_8667 method_52742() {
        return new class_8667(0, 0, class_8668.field_45403);
    }

    public class_8667 method_52735(int spacing) {
        this.spacing = spacing;
        return this;
    }

    public <T extends class_8021> T method_52736(T widget) {
        return method_52738(widget, positioner -> {
        });
    }

    public <T extends class_8021> T method_52738(T widget, Consumer<class_7847> positioner) {
        class_7847 childPositioner = new class_7847();
        positioner.accept(childPositioner);
        children.add(new Child(widget, childPositioner));
        return widget;
    }

    @Override
    public void method_48222() {
        boolean horizontal = axis == class_8668.field_45403;
        int across = 0;
        for (Child child : children) {
            child.widget.method_48222();
            across = Math.max(across, horizontal ? child.widget.method_25364() : child.widget.method_25368());
        }
        int along = 0;
        for (Child child : children) {
            class_8021 widget = child.widget;
            if (horizontal) {
                widget.method_46421(x + along);
                widget.method_46419(y + (int) ((across - widget.method_25364()) * child.positioner.relativeY));
                along += widget.method_25368() + spacing;
            } else {
                widget.method_46419(y + along);
                widget.method_46421(x + (int) ((across - widget.method_25368()) * child.positioner.relativeX));
                along += widget.method_25364() + spacing;
            }
        }
        along = Math.max(0, along - spacing);
        width = horizontal ? along : across;
        height = horizontal ? across : along;
    }

    @Override
    protected List<class_8021> elements() {
        return children.stream().map(Child::widget).toList();
    }

    private record Child(class_8021 widget, class_7847 positioner) {
    }

    public enum class_8668 {
        field_45403,
        field_45404
    }
}
