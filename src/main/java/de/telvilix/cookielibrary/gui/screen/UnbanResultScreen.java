/*
 * Result screen for an unban: both message keys take the player's name as their argument. Success
 * and failure both lead back to the same previous supplier through ResultScreen's four-argument
 * constructor.
 */
package de.telvilix.cookielibrary.gui.screen;

import de.telvilix.cookielibrary.CookiePlayer;

import java.util.function.Supplier;

import net.minecraft.class_2561;
import net.minecraft.class_437;

public class UnbanResultScreen extends ResultScreen {
    protected UnbanResultScreen(
            Supplier<class_437> previous,
            CookiePlayer playerData,
            boolean success) {
        super(
                previous,
                class_2561.method_43469(
                        "menu.cookielib.unban.success.composed",
                        playerData.getPlayerName()
                ),
                class_2561.method_43469(
                        "menu.cookielib.unban.failed.composed",
                        playerData.getPlayerName()
                ),
                success
        );
    }
}
