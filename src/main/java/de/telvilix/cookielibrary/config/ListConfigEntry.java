/*
 * Keeps a list-valued setting as a JSON array inside the shared config JSON, looked up by this
 * entry's key. Reads walk the live array, while add and remove change it under the config lock and
 * then call config.save so each edit is written out.
 */
package de.telvilix.cookielibrary.config;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Function;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A class representing a list-typed configuration field and its accessor logic.
 * @param <S> The value type of the given list...
 */
@SuppressWarnings({"unused", "unchecked"})
public class ListConfigEntry<S> extends ConfigEntry<List<S>, JSONArray> {
    public ListConfigEntry(Config config, String name, List<S> defaultValue) {
        super(config, name, defaultValue);
    }

    @Override
    protected List<S> get(JSONArray value) {
        return List.of();
    }

    @Override
    protected Function<String, JSONArray> readJsonEntry(JSONObject json) {
        return json::getJSONArray;
    }

    @Override
    public List<S> get() {
        // Reads straight from the config JSON; org.json's getJSONArray throws if the key is
        // missing or not an array.
        JSONArray jarray = config.configJSON.getJSONArray(getKey());
        List<S> ret = new ArrayList<>();
        for (Object obj : jarray) {
            // Null entries are skipped, so the result can be shorter than the stored array.
            if (obj == null) {
                continue;
            }
            // The cast is unchecked, so a wrongly typed element only fails later, where a caller
            // uses it.
            ret.add((S) obj);
        }
        return ret;
    }

    public boolean has(S element) {
        JSONArray jarray = config.configJSON.getJSONArray(getKey());
        for (Object obj : jarray) {
            // Returns true at the first equal element, and false for an empty array.
            if (!Objects.equals(obj, element)) {
                continue;
            }
            return true;
        }
        return false;
    }

    public void add(S element) {
        JSONArray jarray = config.configJSON.getJSONArray(getKey());
        // Under the lock that Config.save writes the file under, as in set.
        synchronized (config) {
            jarray.put(element);
            config.configJSON.put(getKey(), jarray);
        }
        config.save();
    }

    public void remove(S element) {
        JSONArray jarray = config.configJSON.getJSONArray(getKey());
        JSONArray newArray = new JSONArray();
        for (Object obj : jarray) {
            // Drops every equal element, so [a, b, a] minus a leaves [b].
            if (Objects.equals(obj, element)) {
                continue;
            }
            newArray.put(obj);
        }
        synchronized (config) {
            config.configJSON.put(getKey(), newArray);
        }
        config.save();
    }

    @Override
    protected JSONArray toFileEntry(List<S> value) {
        return new JSONArray(value);
    }
}
