/*
 * Config entry that stores a Color as a hex string: set writes in.toHexString(), and get rebuilds
 * the Color from that string.
 */
package de.telvilix.cookielibrary.config;

import de.telvilix.cookielibrary.Color;

import java.util.function.Function;

import org.json.JSONObject;

public class ColorConfigEntry extends ConfigEntry<Color, String> {
    public ColorConfigEntry(Config config, String key, Color defaultValue) {
        super(config, key, defaultValue);
    }

    @Override
    protected Color get(String hex) {
        return new Color(hex);
    }

    @Override
    protected Function<String, String> readJsonEntry(JSONObject json) {
        return json::getString;
    }

    @Override
    protected String toFileEntry(Color in) {
        // This string is what get(String) passes to new Color on the next read.
        return in.toHexString();
    }
}
