/*
 * Screen for lifting a player's ban: the body shows the stored ban reason in an edit box with
 * field_22763 cleared, and the footer holds a done button and an unban button. Clicking unban
 * sends the player's id with the configured API key and no reason, then opens an UnbanResultScreen
 * with the returned flag.
 */
package de.telvilix.cookielibrary.gui.screen;

import de.telvilix.cookielibrary.CookieLib;
import de.telvilix.cookielibrary.CookiePlayer;
import de.telvilix.cookielibrary.MinecraftFacade;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.class_2561;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_7529;
import net.minecraft.class_7842;
import net.minecraft.class_7847;
import net.minecraft.class_8021;
import net.minecraft.class_8667;

public class UnbanPlayerScreen extends CookieScreen {
    private final CookiePlayer playerData;

    public UnbanPlayerScreen(Supplier<class_437> previous, CookiePlayer playerData) {
        super(class_2561.method_30163("Unban " + playerData.getPlayerName()), previous);
        this.playerData = playerData;
    }

    @Override
    protected class_8021 getBodyWidget() {
        class_8667 body = class_8667.method_52742().method_52735(30);

        class_8667 settings = class_8667.method_52741().method_52735(10);

        // A local here, unlike in BanPlayerScreen, because the unban callback never reads it.
        class_7529 reasonBox = MinecraftFacade.getEditBoxWidget(
                this.field_22793,
                150,
                80,
                class_2561.method_43471("menu.cookielib.reason"),
                class_2561.method_43473()
        );
        // Filled from the player's stored ban reason; its text is not sent with the request.
        reasonBox.method_44400(playerData.getBanReason());
        reasonBox.field_22763 = false;

        class_7842 resultText = new class_7842(class_2561.method_43473(), this.field_22793);
        resultText.method_55445(200, 20);

        settings.method_52738(reasonBox, class_7847::method_46461);
        settings.method_52738(resultText, class_7847::method_46461);

        body.method_52736(settings);

        return body;
    }

    @Override
    protected class_8021 getFooterWidget() {
        class_8667 footer = class_8667.method_52742().method_52735(45);

        footer.method_52736(getDoneButtonWidget());

        class_4185 unbanButton = class_4185.method_46430(
                class_2561.method_43471("menu.cookielib.unban"),
                button -> {
                    // Cleared before the request and set back only when the unban future
                    // completes; no local check ends the click early.
                    button.field_22763 = false;

                    assert this.field_22787 != null;

                    UUID id = playerData.getPlayerId();

                    // Passes the API key object from the config instead of a reason, unlike the
                    // ban call.
                    CookieLib.getApi().unbanPlayer(id, CookieLib.getConfig().getApiKey())
                            .thenApply(result -> {
                                // This runs on the thread that completes the future, so the screen
                                // switch goes through executeOnRenderThread. The result becomes
                                // the result screen's success flag.
                                button.field_22763 = true;

                                CookieLib.INSTANCE.executeOnRenderThread(
                                        () -> this.field_22787.method_1507(new UnbanResultScreen(
                                                previous,
                                                playerData,
                                                result
                                        ))
                                );
                                return result;
                            });
                })
                .method_46437(100, BUTTON_HEIGHT)
                .method_46431();

        footer.method_52736(unbanButton);

        return footer;
    }
}
