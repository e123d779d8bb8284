/*
 * Config entry holding a JSON integer, stored and returned unchanged; through json.getInt, a
 * missing or unconvertible value falls back to the default in ConfigEntry.get.
 */
package de.telvilix.cookielibrary.config;

import java.util.function.Function;

import org.json.JSONObject;

public class IntegerConfigEntry extends ConfigEntry<Integer, Integer> {
    public IntegerConfigEntry(Config config, String key, Integer defaultValue) {
        super(config, key, defaultValue);
    }

    @Override
    protected Integer get(Integer value) {
        return value;
    }

    @Override
    protected Function<String, Integer> readJsonEntry(JSONObject json) {
        return json::getInt;
    }

    @Override
    protected Integer toFileEntry(Integer in) {
        return in;
    }
}
