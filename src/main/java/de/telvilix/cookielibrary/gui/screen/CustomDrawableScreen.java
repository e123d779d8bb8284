/*
 * Declares method_37060 as public so it can be called through this interface type.
 */
package de.telvilix.cookielibrary.gui.screen;

import net.minecraft.class_4068;

public interface CustomDrawableScreen {
    <T extends class_4068> T method_37060(final T widget);
}
