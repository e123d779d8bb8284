/*
 * The grid counterpart of DrawableDirectionalLayoutWidget. Each instance registers itself with its
 * CookieScreen through method_37060 when built, so subclasses only supply method_25394.
 */
package de.telvilix.cookielibrary.gui.widget.drawable;

import de.telvilix.cookielibrary.gui.screen.CookieScreen;

import net.minecraft.class_4068;
import net.minecraft.class_7845;

public abstract class DrawableGridWidget extends class_7845 implements class_4068 {
    public DrawableGridWidget(CookieScreen screen) {
        this(screen, 0, 0);
    }

    public DrawableGridWidget(CookieScreen screen, int x, int y) {
        super(x, y);
        screen.method_37060(this);
    }
}
