package de.telvilix.cookielibrary.gui.widget.drawable;

import de.telvilix.cookielibrary.gui.screen.CustomDrawableScreen;

import net.minecraft.class_4068;
import net.minecraft.class_7852;

/**
 * A fixed-size widget base that registers itself with a CustomDrawableScreen through method_37060
 * when built. Drawing is left to subclasses such as TextureWidget.
 */
public abstract class DrawableWidget extends class_7852 implements class_4068 {
    public DrawableWidget(CustomDrawableScreen screen, int width, int height) {
        super(width, height);
        screen.method_37060(this);
    }
}
