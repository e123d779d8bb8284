/*
 * A directional layout that registers itself with the given CookieScreen through method_37060 when
 * built. Subclasses then only supply method_25394 to draw.
 */
package de.telvilix.cookielibrary.gui.widget.drawable;

import de.telvilix.cookielibrary.gui.screen.CookieScreen;

import net.minecraft.class_4068;
import net.minecraft.class_8667;

public abstract class DrawableDirectionalLayoutWidget extends class_8667 implements class_4068 {
    protected DrawableDirectionalLayoutWidget(class_8667.class_8668 axis, CookieScreen screen) {
        this(0, 0, axis, screen);
    }

    public DrawableDirectionalLayoutWidget(int x, int y, class_8667.class_8668 axis, CookieScreen screen) {
        super(x, y, axis);
        // Registration happens inside the super-constructor chain, before any subclass fields are
        // assigned.
        screen.method_37060(this);
    }
}
