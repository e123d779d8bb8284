/*
 * Supplies a class_2960 texture identifier that GuiObjectTextureWidget reads to draw the object.
 */
package de.telvilix.cookielibrary.gui.widget;

import net.minecraft.class_2960;

public interface GUITextureObject {
    class_2960 getGuiTexture();
}
