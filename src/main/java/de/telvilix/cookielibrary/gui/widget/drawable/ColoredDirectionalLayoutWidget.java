/*
 * A directional layout that draws its own background: an optional white outline one pixel outside
 * the fill, and a fill in the supplied color padded by marginX and marginY around the layout
 * bounds. The color defaults to the live config UI color supplier. Margins default to zero, so
 * without setMargins the fill matches the layout bounds exactly. Subclasses such as RGBWidget read
 * the protected color supplier.
 */
package de.telvilix.cookielibrary.gui.widget.drawable;

import de.telvilix.cookielibrary.Color;
import de.telvilix.cookielibrary.CookieLib;
import de.telvilix.cookielibrary.gui.screen.CookieScreen;

import java.util.function.Supplier;

import net.minecraft.class_332;
import net.minecraft.class_8667;

public class ColoredDirectionalLayoutWidget extends DrawableDirectionalLayoutWidget {
    protected int marginX = 0;
    protected int marginY = 0;
    protected boolean withBorder = true;
    protected Supplier<Color> color;

    public ColoredDirectionalLayoutWidget(class_8667.class_8668 axis, CookieScreen screen) {
        this(axis, screen, CookieLib.getConfig().getUiColorEntry()::get);
    }

    public ColoredDirectionalLayoutWidget(class_8667.class_8668 axis, CookieScreen screen, Color color) {
        this(axis, screen, () -> color);
    }

    public ColoredDirectionalLayoutWidget(class_8667.class_8668 axis, CookieScreen screen, Supplier<Color> color) {
        super(axis, screen);
        this.color = color;
    }

    /**
     * Returns this so the call can be chained during construction.
     */
    public ColoredDirectionalLayoutWidget setMargins(int marginX, int marginY) {
        this.marginX = marginX;
        this.marginY = marginY;
        return this;
    }

    public void setBorder(boolean border) {
        withBorder = border;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float deltaTicks) {
        if (withBorder) {
            // With margins 0, a 60x20 layout at (0,0) gets its outline at (-1,-1), sized 62x22.
            context.method_49601(method_46426() - ( marginX + 1), method_46427() - ( marginY + 1), method_25368() + 2 * (marginX + 1), method_25364() + 2 * (marginY + 1), Color.WHITE.toInt());
        }
        context.method_25294(method_46426() - marginX, method_46427() - marginY, method_46426() + method_25368() + marginX, method_46427() + marginY + method_25364(), color.get().toInt());
    }
}
