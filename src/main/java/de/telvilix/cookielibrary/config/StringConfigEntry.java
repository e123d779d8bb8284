/*
 * Config entry for a string value, read with json.getString and written back as is.
 */
package de.telvilix.cookielibrary.config;

import java.util.function.Function;

import org.json.JSONObject;

/**
 * Strings pass through unchanged; a missing key makes get() return the default.
 */
public class StringConfigEntry extends ConfigEntry<String, String> {
    public StringConfigEntry(Config config, String key, String defaultValue) {
        super(config, key, defaultValue);
    }

    @Override
    protected String get(String value) {
        return value;
    }

    @Override
    protected Function<String, String> readJsonEntry(JSONObject json) {
        return json::getString;
    }

    @Override
    protected String toFileEntry(String in) {
        // JSONObject.put with a null value removes the key, so writing a null default through
        // setToDefault leaves the key absent.
        return in;
    }
}
