/*
 * A grid base that works out each column's x position and width from the grid's children and
 * passes each column to renderColumn. A column's width is the width of its widest child, read
 * through the GridWidgetAccessor and GridWidgetElementAccessor mixins. A column's x is the grid's
 * x, plus the widths of all lower-numbered columns, plus one column spacing per preceding column.
 * Everything is recomputed on every frame.
 */
package de.telvilix.cookielibrary.gui.widget.drawable;

import de.telvilix.cookielibrary.gui.screen.CookieScreen;
import de.telvilix.cookielibrary.mixin.GridWidgetAccessor;
import de.telvilix.cookielibrary.mixin.GridWidgetElementAccessor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_332;
import net.minecraft.class_7845;

public abstract class DrawableColumnGridWidget extends DrawableGridWidget {
    public DrawableColumnGridWidget(CookieScreen screen) {
        super(screen);
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float deltaTicks) {
        List<class_7845.class_7846> elements = ((GridWidgetAccessor) this).getGrids();
        // Only columns that hold at least one element get an entry.
        Map<Integer, Integer> columnWidths = new HashMap<>();
        for (class_7845.class_7846 element : elements) {
            GridWidgetElementAccessor accessorElement = (GridWidgetElementAccessor) element;
            int column = accessorElement.getColumn();
            if (!columnWidths.containsKey(column)) {
                columnWidths.put(column, element.field_40752.method_25368());
            } else {
                // Keeps the largest width seen so far, so a narrower child never shrinks its
                // column.
                if (columnWidths.get(column) >= element.field_40752.method_25368())
                    continue;

                columnWidths.put(column, element.field_40752.method_25368());
            }
        }
        for (int column : columnWidths.keySet()) {
            // Example: spacing 5 and widths {0:40, 1:60}. Column 2 then starts 2*5 + 40 + 60 = 110
            // pixels right of the grid's x.
            int xRaw = column * ((GridWidgetAccessor) this).getColumnSpacing();
            for (int i = 0; i < column; i++) {
                // Every lower column index needs an entry. get returns null for a column with no
                // elements, and unboxing that null throws.
                xRaw += columnWidths.get(i);
            }
            renderColumn(context, xRaw + method_46426(), method_46427(), columnWidths.get(column), mouseX, mouseY, deltaTicks);
        }
    }

    /**
     * Receives the column's absolute x, the grid's y and the widest-child width computed above.
     */
    protected abstract void renderColumn(class_332 context, int columnX, int columnY, int columnWidth, int mouseX, int mouseY, float deltaTicks);
}
