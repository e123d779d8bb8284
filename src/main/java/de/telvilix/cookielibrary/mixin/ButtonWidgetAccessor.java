/*
 * Mixin accessor that adds a setter for the onPress field of class_4185; callers cast an instance
 * to this interface.
 */
package de.telvilix.cookielibrary.mixin;

import net.minecraft.class_4185;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_4185.class)
public interface ButtonWidgetAccessor {
    @Accessor("onPress")
    void setOnPress(class_4185.class_4241 pressAction);
}
