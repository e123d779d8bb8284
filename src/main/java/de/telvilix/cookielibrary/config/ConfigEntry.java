package de.telvilix.cookielibrary.config;

import java.util.function.Function;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * T is the value callers work with, S its form in the JSON file.
 */
public abstract class ConfigEntry<T, S> {
    protected Config config;
    protected String key;
    protected T defaultValue;

    public ConfigEntry(Config config, String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
        this.config = config;
    }

    public String getKey() {
        return key;
    }

    public T get() {
        try {
            // org.json getters throw JSONException for a missing or mistyped key, so that case
            // returns the default too, without saving it.
            S value = readJsonEntry(config.configJSON).apply(key);
            if (value == null) {
                // A stored null resets the key, which also saves the file.
                setToDefault();
                return getDefaultValue();
            } else {
                return get(value);
            }
        } catch (JSONException e) {
            return getDefaultValue();
        }
    }

    protected abstract T get(S value);

    protected abstract Function<String, S> readJsonEntry(JSONObject json);

    /**
     * Every set writes the whole file through Config.save.
     */
    public void set(T in) {
        // Under the lock that Config.save writes the file under.
        synchronized (config) {
            config.configJSON.put(key, toFileEntry(in));
        }
        config.save();
    }

    protected abstract S toFileEntry(T in);

    public T getDefaultValue() {
        return defaultValue;
    }

    public void setToDefault() {
        set(defaultValue);
    }
}
