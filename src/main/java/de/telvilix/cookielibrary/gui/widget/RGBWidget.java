/*
 * A vertical panel with a title and three sliders that edit the red, green and blue channels of
 * the configured UI color. Each slider starts at channel/255, read from the inherited color
 * supplier, which here is the config UI color entry. method_25346 rebuilds the slider label from
 * its current value. method_25344 reads the config color at that moment, replaces its own channel
 * and stores the result. The panel background reads the same supplier, so it shows each change on
 * the next frame.
 */
package de.telvilix.cookielibrary.gui.widget;

import de.telvilix.cookielibrary.Color;
import de.telvilix.cookielibrary.CookieLib;
import de.telvilix.cookielibrary.gui.screen.CookieScreen;
import de.telvilix.cookielibrary.gui.widget.drawable.ColoredDirectionalLayoutWidget;

import net.minecraft.class_2561;
import net.minecraft.class_357;
import net.minecraft.class_7842;
import net.minecraft.class_7847;
import net.minecraft.class_8667;

public class RGBWidget extends ColoredDirectionalLayoutWidget {
    public RGBWidget(CookieScreen screen) {
        super(class_8668.field_45404, screen);

        class_7842 title = new class_7842(class_2561.method_30163("UI Color"), screen.method_64506());

        // The slider value is channel/255. For example, red 128 starts at about 0.502.
        class_357 redSlider = new class_357(0, 0, 60, 20, class_2561.method_30163("Red: " + color.get().getRed()), color.get().getRed() / 255f) {
            @Override
            protected void method_25346() {
                // The value maps back as ceil(value*255), so 0 gives 0 and 1 gives 255. A value of
                // 0.5 gives ceil(127.5) = 128.
                method_25355(class_2561.method_30163("Red: " + ((int) Math.ceil(this.field_22753 * 255))));
            }

            @Override
            protected void method_25344() {
                // It reads the stored config color at the moment of change instead of a copy taken
                // at build time. Without this, a red change would undo green or blue changes made
                // since the panel opened.
                Color uic = CookieLib.getConfig().getUiColorEntry().get().withRed((int) Math.ceil(this.field_22753 * 255));
                CookieLib.getConfig().getUiColorEntry().set(uic);
            }
        };

        class_357 greenSlider = new class_357(0, 0, 60, 20, class_2561.method_30163("Green: " + color.get().getGreen()), color.get().getGreen() / 255f) {
            @Override
            protected void method_25346() {
                method_25355(class_2561.method_30163("Green: " + ((int) Math.ceil(this.field_22753 * 255))));
            }

            @Override
            protected void method_25344() {
                Color uic = CookieLib.getConfig().getUiColorEntry().get().withGreen((int) Math.ceil(this.field_22753 * 255));
                CookieLib.getConfig().getUiColorEntry().set(uic);
            }
        };

        class_357 blueSlider = new class_357(0, 0, 60, 20, class_2561.method_30163("Blue: " + color.get().getBlue()), color.get().getBlue() / 255f) {
            @Override
            protected void method_25346() {
                method_25355(class_2561.method_30163("Blue: " + ((int) Math.ceil(this.field_22753 * 255))));
            }

            @Override
            protected void method_25344() {
                Color uic = CookieLib.getConfig().getUiColorEntry().get().withBlue((int) Math.ceil(this.field_22753 * 255));
                CookieLib.getConfig().getUiColorEntry().set(uic);
            }
        };

        method_52738(title, class_7847::method_46467);
        method_52738(redSlider, class_7847::method_46461);
        method_52738(greenSlider, class_7847::method_46461);
        method_52738(blueSlider, class_7847::method_46461);
        // Padding of 5 makes the background and border reach 5 pixels past the children on every
        // side.
        setMargins(5, 5);
    }
}
