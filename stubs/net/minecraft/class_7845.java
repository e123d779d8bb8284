/*
 * Grid that sizes each column and row from its children after laying them out, then places every
 * child by its cell.
 */
package net.minecraft;

import de.telvilix.cookielibrary.mixin.GridWidgetAccessor;
import de.telvilix.cookielibrary.mixin.GridWidgetElementAccessor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the game's grid: each column as wide as its widest child and each row as high as
 * its highest, with spacing between them. It and its element implement the mod's accessors as the
 * Mixin runtime would make them.
 */
public class class_7845 extends WidgetBounds implements GridWidgetAccessor {
    private final List<class_7846> grids = new ArrayList<>();
    private int columnSpacing;
    private int rowSpacing;

    public class_7845() {
        this(0, 0);
    }

    public class_7845(int x, int y) {
        super(x, y, 0, 0);
    }

    public <T extends class_8021> T method_46452(T widget, int row, int column) {
        grids.add(new class_7846(widget, row, column));
        return widget;
    }

    public class_7845 method_48635(int columnSpacing) {
        this.columnSpacing = columnSpacing;
        return this;
    }

    public class_7845 method_48636(int rowSpacing) {
        this.rowSpacing = rowSpacing;
        return this;
    }

    public class_7939 method_47610(int columns) {
        return new class_7939(columns);
    }

    /**
     * Each child sits at its cell's top-left corner; the game's grid also aligns a child inside
     * its cell by a positioner and lets it span several cells, neither of which this stub has.
     */
    @Override
    public void method_48222() {
        Map<Integer, Integer> columnWidths = new HashMap<>();
        Map<Integer, Integer> rowHeights = new HashMap<>();
        for (class_7846 element : grids) {
            element.field_40752.method_48222();
            columnWidths.merge(element.column, element.field_40752.method_25368(), Math::max);
            rowHeights.merge(element.row, element.field_40752.method_25364(), Math::max);
        }
        for (class_7846 element : grids) {
            element.field_40752.method_46421(x + offset(columnWidths, element.column, columnSpacing));
            element.field_40752.method_46419(y + offset(rowHeights, element.row, rowSpacing));
        }
        width = offset(columnWidths, columnWidths.size(), columnSpacing) - (columnWidths.isEmpty() ? 0 : columnSpacing);
        height = offset(rowHeights, rowHeights.size(), rowSpacing) - (rowHeights.isEmpty() ? 0 : rowSpacing);
    }

    private static int offset(Map<Integer, Integer> sizes, int index, int spacing) {
        int offset = 0;
        for (int i = 0; i < index; i++) {
            offset += sizes.getOrDefault(i, 0) + spacing;
        }
        return offset;
    }

    @Override
    protected List<class_8021> elements() {
        return grids.stream().map(element -> element.field_40752).toList();
    }

    @Override
    public List<class_7846> getGrids() {
        return grids;
    }

    @Override
    public int getColumnSpacing() {
        return columnSpacing;
    }

    public static class class_7846 implements GridWidgetElementAccessor {
        public final class_8021 field_40752;
        private final int row;
        private final int column;

        class_7846(class_8021 widget, int row, int column) {
            this.field_40752 = widget;
            this.row = row;
            this.column = column;
        }

        @Override
        public int getRow() {
            return row;
        }

        @Override
        public int getColumn() {
            return column;
        }
    }

    /**
     * Adds widgets row by row, the given number to a row.
     */
    public class class_7939 {
        private final int columns;
        private int added;

        class_7939(int columns) {
            this.columns = columns;
        }

        public <T extends class_8021> T method_47612(T widget) {
            int index = added++;
            return method_46452(widget, index / columns, index % columns);
        }
    }
}
