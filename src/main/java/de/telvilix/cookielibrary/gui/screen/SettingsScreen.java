/*
 * Settings screen: an RGB widget is always shown. A second grid with a background and a button to
 * manage players is added only while the configured API key reports valid. The players button
 * opens PlayersScreen with a previous supplier that returns this same settings instance.
 */
package de.telvilix.cookielibrary.gui.screen;

import de.telvilix.cookielibrary.CookieLib;
import de.telvilix.cookielibrary.gui.widget.RGBWidget;
import de.telvilix.cookielibrary.gui.widget.drawable.BackgroundGridWidget;

import net.minecraft.class_2561;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_7845;
import net.minecraft.class_7847;
import net.minecraft.class_8021;
import net.minecraft.class_8667;

public class SettingsScreen extends CookieScreen {
    private static final int GRID_SPACING = 8;

    public SettingsScreen(class_437 previous) {
        super(class_2561.method_30163("CookieLib"), previous);
    }

    @Override
    protected class_8021 getBodyWidget() {
        class_8667 body = class_8667.method_52741().method_52735(20);

        class_7845 bodyGridNormal = new class_7845().method_48635(GRID_SPACING).method_48636(16);
        class_7845.class_7939 adderNormal = bodyGridNormal.method_47610(2);

        RGBWidget rgbWidget = new RGBWidget(this);

        adderNormal.method_47612(rgbWidget);

        body.method_52736(bodyGridNormal);

        // Without a valid key, the body ends after the color grid. The check runs each time the
        // body is built.
        if (!CookieLib.getConfig().getApiKey().isValid()) {
            return body;
        }

        class_7845 bodyGridModeration = new BackgroundGridWidget(this).method_48635(GRID_SPACING).method_48636(16);
        class_7845.class_7939 adderModeration = bodyGridModeration.method_47610(2);

        class_4185 playerButton = class_4185.method_46430(class_2561.method_30163("Manage players"),
                        button -> {
                            assert field_22787 != null;
                            // The supplier captures this screen, so going back returns to this
                            // instance rather than a new one.
                            field_22787.method_1507(new PlayersScreen(() -> this));
                        }
                )
                .method_46431();

        adderModeration.method_47612(playerButton);

        body.method_52738(bodyGridModeration, class_7847::method_46467);

        return body;
    }
}
