/*
 * Drives the mod's screens through the game's text commands in a fixed order, because every test
 * shares one game, config file and server. Test 2 changes the saved colour, and tests 4 and 5 ban
 * Steve and unban TNT_Tom on the server. The show command lists widgets as text with kind, label
 * and active or inactive, and awaitShow polls it until the expected pieces appear, since screen
 * updates and API calls finish on other threads.
 */
package de.telvilix.cookielibrary.gui;

import static de.telvilix.cookielibrary.TestGame.await;
import static de.telvilix.cookielibrary.TestGame.awaitShow;
import static de.telvilix.cookielibrary.TestGame.command;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.telvilix.cookielibrary.CookieLib;
import de.telvilix.cookielibrary.CookiePlayer;
import de.telvilix.cookielibrary.PlayerGetter;
import de.telvilix.cookielibrary.TestGame;
import de.telvilix.cookielibrary.cache.CacheReasons;

import java.nio.file.Files;
import java.util.UUID;

import org.json.JSONObject;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * The screen jobs, driven through the start's commands against the moderation API stand-in.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ScreensTest {
    static final UUID ALEX = UUID.fromString("6513270e-269e-4d37-b2a7-4de452e6b438");
    static final UUID STEVE = UUID.fromString("d23f0824-128b-4f33-8c5c-7fd0a6a3a450");
    static final UUID TNT_TOM = UUID.fromString("92276658-1e27-41c0-8a6a-63ec24ede6a4");

    /**
     * The file is read as the game last wrote it, and callers poll because saving happens
     * asynchronously.
     */
    static JSONObject savedConfig() throws Exception {
        return new JSONObject(Files.readString(TestGame.configFile().toPath()));
    }

    /**
     * Opens the player list and waits for a page counter starting with 1/. With a search, it also
     * waits until the field shows the text and the list is back on page 1.
     */
    static void openPlayers(String search) {
        await(() -> CookieLib.getConfig().getApiKey().isValid(), () -> "the sample key never turned valid");
        command("open");
        command("click Manage players");
        awaitShow("text \"1/");
        if (search != null) {
            command("type " + search);
            command("key enter");
            awaitShow("field \"" + search + "\"", "text \"1/");
        }
    }

    @Test
    @Order(1)
    void modStartCreatesConfigWithDefaultColourAndRegistersCacheReasons() {
        TestGame.await(() -> {
            try {
                // The mod start must have written the default colour by itself, because no earlier
                // test sets one.
                return savedConfig().optString("ui_color").equals("a0020220");
            } catch (Exception e) {
                return false;
            }
        }, () -> "no default colour saved");
        // Both built-in reasons are known by name, and an unregistered name is not.
        assertTrue(CacheReasons.isCacheReason("DEFAULT"));
        assertTrue(CacheReasons.isCacheReason("GUI"));
        assertFalse(CacheReasons.isCacheReason("unknown"));
    }

    @Test
    @Order(2)
    void settingsSliderSavesItsChannelAndManagePlayersNeedsAValidKey() throws Exception {
        await(() -> CookieLib.getConfig().getApiKey().isValid(), () -> "the sample key never turned valid");
        command("open");
        awaitShow("slider \"Red: 2\" active", "button \"Manage players\" active");
        // Sliding Red to 1 sets the channel to its maximum of 255, so the saved value goes from
        // a0020220 to a0ff0220 with the other channels unchanged.
        command("slide Red 1");
        awaitShow("slider \"Red: 255\"");
        await(() -> {
            try {
                return savedConfig().optString("ui_color").equals("a0ff0220");
            } catch (Exception e) {
                return false;
            }
        }, () -> "red channel not saved");
        // Saving the colour keeps the key that was already in the file.
        assertEquals(TestGame.SAMPLE_KEY, savedConfig().getString("api_key"));

        // The client again, with a key the API refuses: no way to the player screens.
        String validConfig = Files.readString(TestGame.configFile().toPath());
        // The file gets a refused key, and the mod is initialised again so that it reads it.
        TestGame.writeConfig("{\"api_key\":\"not-a-key\"}");
        try {
            new CookieLib().onInitializeClient();
            // The fixed pause gives the new key's check time to finish before the screen opens.
            Thread.sleep(500);
            command("open");
            // With the key refused, the main screen still shows its sliders but no Manage players
            // button.
            assertFalse(awaitShow("slider \"Red").contains("Manage players"));
        } finally {
            // The finally block restores the valid file and initialises again, so later tests
            // start with the sample key.
            TestGame.writeConfig(validConfig);
            new CookieLib().onInitializeClient();
        }
    }

    @Test
    @Order(3)
    void playersScreenPagesSearchesAndSorts() {
        openPlayers(null);
        // Page 1 of 2 is in A-Z order and stops before TNT_Tom.
        String first = awaitShow("text \"Steve\" active", "text \"1/2\"");
        assertTrue(first.indexOf("\"Alex\"") < first.indexOf("\"BlockBuilder\"")
                && first.indexOf("\"SkySam\"") < first.indexOf("\"Steve\""));
        assertFalse(first.contains("TNT_Tom"));
        // Listing a page also caches its players, so PlayerGetter can return Alex.
        assertNotNull(PlayerGetter.getPlayer(ALEX), "the page's players are cached");
        assertEquals("Alex", PlayerGetter.getPlayer(ALEX).getPlayerName());

        command("click → #2");
        String second = awaitShow("text \"2/2\"", "text \"ZombieZoe\" active");
        assertTrue(second.contains("\"TNT_Tom\"") && !second.contains("\"Alex\""));
        // On the last page the next-page arrow is inactive.
        assertTrue(second.contains("button \"→\" inactive"));

        // The search "ne" matches NetherNick and RedstoneRay but not Alex.
        command("type ne");
        command("key enter");
        String search = awaitShow("text \"NetherNick\" active", "text \"RedstoneRay\" active");
        assertFalse(search.contains("\"Alex\""));

        // Each click moves the sort button from A-Z to Z-A, then Banned, then A-Z again, and its
        // label names the order in use.
        command("click Sort: A-Z");
        awaitShow("Sort: Z-A", "text \"RedstoneRay\" active");
        String zToA = command("show");
        assertTrue(zToA.indexOf("\"RedstoneRay\"") < zToA.indexOf("\"NetherNick\""));
        command("click Sort: Z-A");
        awaitShow("Sort: Banned");
        command("click Sort: Banned");
        awaitShow("Sort: A-Z");
    }

    @Test
    @Order(4)
    void banNeedsAReasonThenBansOnTheServer() {
        openPlayers("Steve");
        awaitShow("button \"Ban\" active");
        // Ban on the list opens a ban screen for the player found by the search.
        command("click Ban");
        awaitShow("screen: Ban Steve");
        command("type spam");
        // "spam" has 4 characters, under the minimum of 5, so the ban is refused and the server is
        // not touched.
        command("click Ban");
        awaitShow("Please give a reason of at least 5 characters");
        assertFalse(CookieLib.getApi().getPlayer(STEVE).isBanned());

        // Typing adds to the field, so the reason becomes "spamming the chat".
        command("type ming the chat");
        command("click Ban");
        awaitShow("Steve was banned");
        assertTrue(CookieLib.getApi().getPlayer(STEVE).isBanned());
    }

    @Test
    @Order(5)
    void unbanLiftsTheBanOnTheServer() {
        openPlayers("TNT");
        awaitShow("button \"Unban\" active");
        command("click Unban");
        // The unban screen shows the current ban reason in an edit box that cannot be changed.
        awaitShow("screen: Unban TNT_Tom", "editbox \"Blowing up other players' builds\" inactive");
        command("click Unban");
        awaitShow("TNT_Tom was unbanned");
        // The unban is checked on the server through the API, not only through the message on
        // screen.
        CookiePlayer tom = CookieLib.getApi().getPlayer(TNT_TOM);
        assertFalse(tom.isBanned());
    }
}
