/*
 * A grid drawn with a single background: a white outline and a filled rectangle in the supplied
 * color around the whole grid, padded by marginX and marginY. The color defaults to the live
 * config UI color. The Color constructor and setColor fix the color instead.
 */
package de.telvilix.cookielibrary.gui.widget.drawable;

import de.telvilix.cookielibrary.Color;
import de.telvilix.cookielibrary.CookieLib;
import de.telvilix.cookielibrary.gui.screen.CookieScreen;

import java.util.function.Supplier;

import net.minecraft.class_332;

public class BackgroundGridWidget extends DrawableGridWidget {
    private Supplier<Color> color;
    private int marginX = 4;
    private int marginY = 4;

    public BackgroundGridWidget(CookieScreen screen) {
        this(screen, CookieLib.getConfig().getUiColorEntry()::get);
    }

    public BackgroundGridWidget(CookieScreen screen, Color color) {
        this(screen, () -> color);
    }

    public BackgroundGridWidget(CookieScreen screen, Supplier<Color> color) {
        super(screen);
        this.color = color;
    }

    /**
     * Example: a 100x40 grid at (20,30) with margins 4. The outline starts at (15,25) and is
     * 110x50. The fill spans from (16,26) to (124,74).
     */
    public void method_25394(class_332 context, int mouseX, int mouseY, float deltaTicks) {
        context.method_49601(method_46426() - ( marginX + 1), method_46427() - ( marginY + 1), method_25368() + 2 * (marginX + 1), method_25364() + 2 * (marginY + 1), Color.WHITE.toInt());
        context.method_25294(method_46426() - marginX, method_46427() - marginY, method_46426() + method_25368() +
                marginX, method_46427() + marginY + method_25364(), color.get().toInt());
    }

    /**
     * Read on every render, so new margins apply from the next frame.
     */
    public void setMargins(int marginX, int marginY) {
        this.marginX = marginX;
        this.marginY = marginY;
    }

    public void setColor(Color color) {
        this.color = () -> color;
    }
}
