package de.telvilix.cookielibrary.gui.widget;

import net.minecraft.class_2561;

/**
 * A name as a plain String, which NameTextWidget trims to width, and as class_2561 text, which it
 * passes to method_47400.
 */
public interface Nameable {
    String getName();

    class_2561 getNameText();
}
