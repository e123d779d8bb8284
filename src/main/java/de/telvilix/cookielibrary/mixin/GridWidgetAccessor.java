/*
 * Mixin accessor that reads the grids list and columnSpacing field of a class_7845 once an
 * instance is cast to this interface.
 */
package de.telvilix.cookielibrary.mixin;

import java.util.List;

import net.minecraft.class_7845;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_7845.class)
public interface GridWidgetAccessor {
    @Accessor("grids")
    List<class_7845.class_7846> getGrids();

    @Accessor("columnSpacing")
    int getColumnSpacing();
}
