/*
 * A grid that paints a white outline and a filled rectangle behind each column, at the positions
 * DrawableColumnGridWidget computes. The color supplier defaults to the live config UI color, so
 * color changes show on the next frame. The Color constructor and setColor use a fixed color
 * instead.
 */
package de.telvilix.cookielibrary.gui.widget.drawable;

import de.telvilix.cookielibrary.Color;
import de.telvilix.cookielibrary.CookieLib;
import de.telvilix.cookielibrary.gui.screen.CookieScreen;

import java.util.function.Supplier;

import net.minecraft.class_332;

public class BackgroundColumnGridWidget extends DrawableColumnGridWidget {
    private Supplier<Color> color;
    private int marginX = 4;
    private int marginY = 4;

    public BackgroundColumnGridWidget(CookieScreen screen) {
        this(screen, CookieLib.getConfig().getUiColorEntry()::get);
    }

    public BackgroundColumnGridWidget(CookieScreen screen, Color color) {
        this(screen, () -> color);
    }

    public BackgroundColumnGridWidget(CookieScreen screen, Supplier<Color> color) {
        super(screen);
        this.color = color;
    }

    @Override
    protected void renderColumn(class_332 context, int columnX, int columnY, int columnWidth, int mouseX, int mouseY, float deltaTicks) {
        // The outline sits one pixel outside the fill. For a column at x=10, width 50 and margins
        // 4, the outline starts at x=5 and is 60 wide, and the fill runs from 6 to 64. Vertically,
        // both use the grid's own y and height, so each column spans the full grid height.
        context.method_49601(columnX - (marginX + 1), method_46427() - ( marginY + 1), columnWidth + 2 * (marginX + 1), method_25364() + 2 * (marginY + 1), Color.WHITE.toInt());
        context.method_25294(columnX - marginX, method_46427() - marginY, columnX + columnWidth + marginX, method_46427() + marginY + method_25364(), color.get().toInt());
    }

    /**
     * Margins are read on every render, so a change takes effect on the next frame.
     */
    public void setMargins(int marginX, int marginY) {
        this.marginX = marginX;
        this.marginY = marginY;
    }

    public void setColor(Color color) {
        this.color = () -> color;
    }
}
