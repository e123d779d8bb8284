/*
 * Tests CookieLibConfig on a file in a temp folder: the UI colour's default, saving a new colour
 * and reading it back through a second config, and the list, boolean, string and API key entry
 * types. Saving happens off the test thread, so the colour test polls the file with TestGame.await
 * instead of reading it once.
 */
package de.telvilix.cookielibrary.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.telvilix.cookielibrary.Color;
import de.telvilix.cookielibrary.TestGame;
import de.telvilix.cookielibrary.api.APIKey;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.CleanupMode;
import org.junit.jupiter.api.io.TempDir;

class ConfigTest {
    // Config saves on threads of its own, which may still write when a test ends.
    @TempDir(cleanup = CleanupMode.NEVER)
    Path folder;

    CookieLibConfig newConfig() throws Exception {
        File file = folder.resolve("config.json").toFile();
        // createNewFile leaves an existing file alone, so a second call in one test reads what the
        // first config saved.
        file.createNewFile();
        return new CookieLibConfig(file);
    }

    @Test
    void colourEntryIsSavedAndReadBackFromTheFile() throws Exception {
        CookieLibConfig config = newConfig();
        // Colours are compared as ints, and with nothing in the new file the entry gives its
        // default.
        assertEquals(new Color(-1610481120).toInt(), config.getUiColorEntry().get().toInt());
        config.getUiColorEntry().set(new Color(1, 2, 3, 4));
        TestGame.await(() -> {
            try {
                // Alpha 1, red 2, green 3, blue 4 pack to 0x01020304, which is written without its
                // leading zero as "1020304".
                return Files.readString(folder.resolve("config.json")).contains("\"ui_color\":\"1020304\"");
            } catch (Exception e) {
                return false;
            }
        }, () -> "colour not saved");
        // A second config on the same file must read the saved colour back.
        assertEquals(new Color(1, 2, 3, 4).toInt(), newConfig().getUiColorEntry().get().toInt());
    }

    @Test
    void typedEntriesReadAndChangeTheirValues() throws Exception {
        CookieLibConfig config = newConfig();
        IntegerListConfigEntry ids = new IntegerListConfigEntry(config, "ids", List.of());
        ids.setToDefault();
        ids.add(5);
        ids.add(2);
        ids.add(5);
        assertEquals(List.of(5, 2, 5), ids.get());
        // remove takes out only the first 5, leaving the later duplicate.
        ids.remove(5);
        assertEquals(List.of(2, 5), ids.get());
        assertTrue(ids.has(2));
        assertFalse(ids.has(7));

        BooleanConfigEntry flag = new BooleanConfigEntry(config, "flag", false);
        flag.setToDefault();
        // After setToDefault the flag is false, so one switch makes it true.
        flag.switchValue();
        assertTrue(flag.get());

        // A key never written gives the default passed to the constructor.
        assertEquals("default", new StringConfigEntry(config, "absent", "default").get());
        // The new file holds no key, so the config's key is not valid.
        assertFalse(config.getApiKey().isValid());
        APIKeyConfigEntry apiKey = new APIKeyConfigEntry(config);
        // The key entry refuses set, and after the refused call the entry is still absent from the
        // file.
        assertThrows(UnsupportedOperationException.class, () -> apiKey.set(new APIKey(null)));
        assertFalse(config.isEntryPresent(apiKey));
    }
}
