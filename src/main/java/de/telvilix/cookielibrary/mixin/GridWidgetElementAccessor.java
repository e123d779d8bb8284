/*
 * Mixin accessor that reads the row and column of a class_7845.class_7846, the element type of the
 * list returned by GridWidgetAccessor.getGrids.
 */
package de.telvilix.cookielibrary.mixin;

import net.minecraft.class_7845;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_7845.class_7846.class)
public interface GridWidgetElementAccessor {
    @Accessor("row")
    int getRow();

    @Accessor("column")
    int getColumn();

}
