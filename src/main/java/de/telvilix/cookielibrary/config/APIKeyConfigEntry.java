/*
 * Config entry for the API key, stored as a JSON string under "api_key" and read back by wrapping
 * it in an APIKey.
 */
package de.telvilix.cookielibrary.config;

import de.telvilix.cookielibrary.api.APIKey;

import java.util.function.Function;

import org.json.JSONObject;

public class APIKeyConfigEntry extends ConfigEntry<APIKey, String> {
    public APIKeyConfigEntry(Config config) {
        super(config, "api_key", new APIKey(null));
    }

    @Override
    protected APIKey get(String s) {
        return new APIKey(s);
    }

    @Override
    protected Function<String, String> readJsonEntry(JSONObject json) {
        return json::getString;
    }

    @Override
    protected String toFileEntry(APIKey input) {
        // Because of this, set and setToDefault throw for this entry, so the key can only come
        // from the file itself.
        throw new UnsupportedOperationException("Cannot edit the apikey");
    }
}
