/*
 * Library config with a UI color entry and a read-only API key entry backed by the given file. The
 * constructor writes the UI color default when its key is absent, and that write also saves the
 * file. The API key is read once and kept.
 */
package de.telvilix.cookielibrary.config;

import de.telvilix.cookielibrary.Color;
import de.telvilix.cookielibrary.api.APIKey;

import java.io.File;

import org.jetbrains.annotations.NotNull;

public class CookieLibConfig extends Config {
    private final ConfigEntry<Color, String> uiColorEntry = new ColorConfigEntry(this, "ui_color", new Color(0xA0020220));
    private final ConfigEntry<APIKey, String> apiKeyEntry = new APIKeyConfigEntry(this);
    /**
     * Field initializers run after super(file) has loaded configJSON, so this reads the file's
     * contents. A missing key gives APIKey(null) and is not written.
     */
    private final APIKey apiKey = readApiKey();

    public CookieLibConfig(@NotNull File file) {
        super(file);
        setDefaultValuesIfMissing();
    }

    @Override
    public void setDefaultValues() {
        uiColorEntry.setToDefault();
    }

    @Override
    public void setDefaultValuesIfMissing() {
        if (!configJSON.has(uiColorEntry.getKey())) {
            uiColorEntry.setToDefault();
        }
    }

    public APIKey getApiKey() {
        return apiKey;
    }

    public ConfigEntry<Color, String> getUiColorEntry() {
        return uiColorEntry;
    }

    private APIKey readApiKey() {
        if (!configJSON.has(apiKeyEntry.getKey())) return new APIKey(null);
        return apiKeyEntry.get();
    }
}
