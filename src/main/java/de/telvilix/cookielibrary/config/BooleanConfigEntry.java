/*
 * Config entry holding a JSON boolean, which is stored and returned unchanged.
 */
package de.telvilix.cookielibrary.config;

import java.util.function.Function;

import org.json.JSONObject;

public class BooleanConfigEntry extends ConfigEntry<Boolean, Boolean> {
    public BooleanConfigEntry(Config config, String key, Boolean defaultValue) {
        super(config, key, defaultValue);
    }

    @Override
    protected Boolean get(Boolean value) {
        return value;
    }

    @Override
    protected Function<String, Boolean> readJsonEntry(JSONObject json) {
        return json::getBoolean;
    }

    @Override
    protected Boolean toFileEntry(Boolean in) {
        return in;
    }

    /**
     * Reads the current value, which is the default when the key is missing or not a boolean. It
     * then writes the negation, and that write saves the file.
     */
    public void switchValue() {
        set(!get());
    }
}
