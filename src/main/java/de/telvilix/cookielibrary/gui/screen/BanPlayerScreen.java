/*
 * Screen for banning one player: the body holds a reason box and a message line, and the footer
 * holds a done button and a ban button. Clicking ban checks the reason length and sends the ban
 * through the API. When the future completes, it opens a BanResultScreen with the returned flag,
 * which leads back to this screen's previous supplier.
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

public class BanPlayerScreen extends CookieScreen {
    private final CookiePlayer playerData;
    /**
     * These are fields rather than locals because the ban button's callback reads them. They are
     * assigned when the body is built, which CookieScreen's init does before it builds the footer.
     */
    private class_7529 reasonBox;
    private class_7842 resultText;

    public BanPlayerScreen(Supplier<class_437> previous, CookiePlayer playerData) {
        super(class_2561.method_30163("Ban " + playerData.getPlayerName()), previous);
        this.playerData = playerData;
    }

    @Override
    protected class_8021 getBodyWidget() {
        class_8667 body = class_8667.method_52742().method_52735(30);

        class_8667 settings = class_8667.method_52741().method_52735(10);

        reasonBox = MinecraftFacade.getEditBoxWidget(
                this.field_22793,
                150,
                80,
                class_2561.method_43471("menu.cookielib.reason"),
                class_2561.method_43473());

        resultText = new class_7842(class_2561.method_43473(), this.field_22793);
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

        class_4185 banButton = class_4185.method_46430(
                class_2561.method_43471("menu.cookielib.ban"),
                button -> {
                    // field_22763 is cleared before any check. It is set back on the short-reason
                    // return and again when the ban future completes.
                    button.field_22763 = false;

                    assert this.field_22787 != null;

                    UUID id = playerData.getPlayerId();
                    String reason = reasonBox.method_44405();

                    // Reasons under five characters, such as the four-character "spam", stop here
                    // with a message and send no request; "spamming", with eight, goes through.
                    if (reason.length() < 5) {
                        resultText.method_25355(class_2561.method_43471("menu.cookielib.report.no_reason"));
                        button.field_22763 = true;

                        return;
                    }

                    CookieLib.getApi().banPlayer(id, reason)
                            .thenApply(result -> {
                                // This runs on whichever thread completes the API future, so the
                                // screen change is handed to executeOnRenderThread. The boolean
                                // result becomes the result screen's success flag.
                                button.field_22763 = true;

                                CookieLib.INSTANCE.executeOnRenderThread(
                                        () -> this.field_22787.method_1507(new BanResultScreen(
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

        footer.method_52736(banButton);

        return footer;
    }
}
