/*
 * Result screen for a ban: both messages are translated with the player's name as their argument.
 * The four-argument ResultScreen constructor sends both outcomes back to the same previous
 * supplier.
 */
package de.telvilix.cookielibrary.gui.screen;

import de.telvilix.cookielibrary.CookiePlayer;

import java.util.function.Supplier;

import net.minecraft.class_2561;
import net.minecraft.class_437;

public class BanResultScreen extends ResultScreen {
    protected BanResultScreen(
            Supplier<class_437> previous,
            CookiePlayer playerData,
            boolean success) {
        super(
                previous,
                class_2561.method_43469(
                        "menu.cookielib.ban.success.composed",
                        playerData.getPlayerName()
                ),
                class_2561.method_43469(
                        "menu.cookielib.ban.failed.composed",
                        playerData.getPlayerName()
                ),
                success
        );
    }
}
