/*
 * Config entry holding a list of integers as a JSON array. get is overridden to copy the array
 * into a new list, so get(JSONArray) is never reached. add and remove change that copy and write
 * the whole list back through set, which saves the file.
 */
package de.telvilix.cookielibrary.config;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import org.json.JSONArray;
import org.json.JSONObject;

public class IntegerListConfigEntry extends ConfigEntry<List<Integer>, JSONArray> {
    public IntegerListConfigEntry(Config config, String key, List<Integer> defaultValue) {
        super(config, key, defaultValue);
    }

    @Override
    public List<Integer> get() {
        // Unlike ConfigEntry.get, there is no fallback to the default here: a missing or non-array
        // value lets the JSONException from getJSONArray propagate.
        JSONArray jarray = config.configJSON.getJSONArray(getKey());
        List<Integer> ret = new ArrayList<>();
        for (int i = 0; i < jarray.length(); i++) {
            ret.add(jarray.getInt(i));
        }
        return ret;
    }

    @Override
    protected List<Integer> get(JSONArray value) {
        throw new UnsupportedOperationException("Shouldn't access this method");
    }

    @Override
    protected Function<String, JSONArray> readJsonEntry(JSONObject json) {
        return json::getJSONArray;
    }

    @Override
    protected JSONArray toFileEntry(List<Integer> in) {
        return new JSONArray(in);
    }

    /**
     * Scans the stored array directly without building a list.
     */
    public boolean has(int element) {
        JSONArray jarray = config.configJSON.getJSONArray(getKey());
        for (int i = 0; i < jarray.length(); i++) {
            if (jarray.getInt(i) == element) {
                return true;
            }
        }
        return false;
    }

    public void add(int element) {
        List<Integer> list = get();
        list.add(element);
        set(list);
    }

    public void remove(int element) {
        List<Integer> list = get();
        // Integer.valueOf selects remove(Object), so this removes the first matching value rather
        // than an index; removing 3 from [5,3,3] leaves [5,3].
        list.remove(Integer.valueOf(element));
        set(list);
    }
}
