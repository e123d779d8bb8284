/*
 * Lays out one player row, spaced 12 apart: a 12x12 player texture, a name label 85 wide and a
 * ban-or-unban button. The label and the button start with field_22763 cleared. When the player
 * future completes, the callback stores the player, fills in the name, gives the button the ban or
 * unban translation key and re-runs the layout. A click opens BanPlayerScreen or UnbanPlayerScreen
 * through executeOnRenderThread. Either screen is built from screen.getPrevious() and the stored
 * player.
 */
package de.telvilix.cookielibrary.gui.widget;

import de.telvilix.cookielibrary.CookieLib;
import de.telvilix.cookielibrary.CookiePlayer;
import de.telvilix.cookielibrary.gui.screen.BanPlayerScreen;
import de.telvilix.cookielibrary.gui.screen.CookieScreen;
import de.telvilix.cookielibrary.gui.screen.UnbanPlayerScreen;
import de.telvilix.cookielibrary.gui.widget.drawable.GuiObjectTextureWidget;

import java.util.concurrent.CompletableFuture;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_4185;
import net.minecraft.class_7842;
import net.minecraft.class_7847;
import net.minecraft.class_8667;

public class PlayerDisplayWidget extends class_8667 {
    /**
     * Stays null until the future completes. The click handler reads it, which is why the button
     * stays inactive until then.
     */
    private CookiePlayer player;

    public PlayerDisplayWidget(CompletableFuture<CookiePlayer> playerFuture, CookieScreen screen) {
        super(0, 0, class_8668.field_45403);
        method_52735(12);

        class_7842 nameWidget = new class_7842(class_2561.method_43473(), screen.method_64506());
        nameWidget.method_25358(85);
        nameWidget.method_48596();

        method_52738(new GuiObjectTextureWidget<>(screen, 12, 12, playerFuture), class_7847::method_46474);
        method_52738(nameWidget, class_7847::method_46474);
        nameWidget.field_22763 = false;

        class_4185 buttonWidget = class_4185.method_46430(class_2561.method_43473(),
                button -> {
                    // Ban state is read again at click time rather than taken from the label. The
                    // screen that opens therefore follows the player's current isBanned value.
                    if (!player.isBanned())
                        CookieLib.INSTANCE.executeOnRenderThread(() -> class_310.method_1551().method_1507(new BanPlayerScreen(screen.getPrevious(), player)));
                    else
                        CookieLib.INSTANCE.executeOnRenderThread(() -> class_310.method_1551().method_1507(new UnbanPlayerScreen(screen.getPrevious(), player)));
                }).method_46437(60, CookieScreen.BUTTON_HEIGHT).method_46431();
        method_52738(buttonWidget, class_7847::method_46474);
        buttonWidget.field_22763 = false;

        // The player and the button label are set together in this one callback, so the button is
        // only switched on once player is non-null.
        playerFuture.thenApply(player -> {
            this.player = player;

            nameWidget.method_25355(class_2561.method_30163(player.getPlayerName()));
            nameWidget.field_22763 = true;

            buttonWidget.field_22763 = true;
            if (!player.isBanned()) {
                buttonWidget.method_25355(class_2561.method_43471("menu.cookielib.ban"));
            } else {
                buttonWidget.method_25355(class_2561.method_43471("menu.cookielib.unban"));
            }
            // Re-runs the layout because the name and the button text changed after the first
            // layout.
            method_48222();

            return player;
        });
    }
}
