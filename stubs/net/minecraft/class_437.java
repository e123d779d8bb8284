package net.minecraft;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the game's screen: a title, the client and text renderer it was shown with, its
 * size, its children and its drawables, drawn in the order they were added. Like the game, it is
 * initialised when it is first shown, not again when it is shown anew.
 */
public abstract class class_437 {
    private final class_2561 title;
    private final List<class_339> children = new CopyOnWriteArrayList<>();
    private final List<class_4068> drawables = new CopyOnWriteArrayList<>();
    private boolean initialized;
    public class_310 field_22787;
    protected class_327 field_22793;
    public int field_22789;
    public int field_22790;

    protected class_437(class_2561 title) {
        this.title = title;
    }

    public class_2561 method_25440() {
        return title;
    }

    public class_327 method_64506() {
        return field_22793;
    }

    public final void method_25423(class_310 client, int width, int height) {
        this.field_22787 = client;
        this.field_22793 = client.field_1772;
        this.field_22789 = width;
        this.field_22790 = height;
        // When the screen is shown anew, the game repositions its widgets; this stub only updates
        // the size.
        if (!initialized) {
            initialized = true;
            method_25426();
        }
    }

    protected void method_25426() {
    }

    protected <T extends class_339> T method_37063(T child) {
        children.add(child);
        drawables.add(child);
        return child;
    }

    protected <T extends class_4068> T method_37060(T drawable) {
        drawables.add(drawable);
        return drawable;
    }

    public List<class_339> method_25396() {
        return children;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // No background is drawn first here, unlike the game's render.
        for (class_4068 drawable : drawables) {
            drawable.method_25394(context, mouseX, mouseY, delta);
        }
    }
}
