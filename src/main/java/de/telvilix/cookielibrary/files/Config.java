package de.telvilix.cookielibrary.files;

import de.telvilix.cookielibrary.Color;
import de.telvilix.cookielibrary.api.APIKey;

import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import net.minecraft.class_128;
import net.minecraft.class_148;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class represents the persistent config file.
 */
public class Config {
    private JSONObject configJSON;

    public final String CONFIG_APIKEY_KEY = "api_key";
    public final String CONFIG_COLOR_KEY = "ui_color";
    private APIKey apiKey;

    private static final Logger LOGGER = LoggerFactory.getLogger(Config.class);

    /**
     * Reads the config file, falling back to an empty config if its content is not valid JSON
     */
    public Config() {
        try {
            String fileContent = new String(Files.readAllBytes(Paths.get(CookieFiles.CONFIG_FILE.toURI())));
            configJSON = new JSONObject(fileContent);
            completeConfig();
        } catch (IOException e) {
            throw new class_148(new class_128("Failed reading config file", e));
        } catch (JSONException ignored) {
            // Content that is not valid JSON is replaced by an empty object, and completeConfig
            // then overwrites the file with defaults.
            configJSON = new JSONObject();
            completeConfig();
        }
        // The key is read once here; later changes to the JSON do not reach getApiKey.
        apiKey = readApiKey();
    }

    /**
     * Write standard values to incomplete config file
     */
    private void completeConfig() {
        if (!configJSON.has(CONFIG_COLOR_KEY))
            configJSON.put(CONFIG_COLOR_KEY, Integer.toHexString(0xA0020220));
        if (!configJSON.has(CONFIG_APIKEY_KEY))
            configJSON.put(CONFIG_APIKEY_KEY, "");
        // This always writes, even when no default was added, so every construction rewrites the
        // file.
        writeToFile();
    }

    /**
     * Check if file has valid structure
     *
     * @return returns true if config is complete
     */
    public boolean isComplete() {
        return configJSON.toMap().keySet().containsAll(List.of(CONFIG_APIKEY_KEY, CONFIG_COLOR_KEY));
    }

    /**
     * Read API key
     *
     * @return returns the APIKey
     */
    private APIKey readApiKey() {
        // completeConfig always adds this key first, so the constructor never takes this branch.
        if (!configJSON.has(CONFIG_APIKEY_KEY)) return new APIKey(null);
        return new APIKey(configJSON.optString(CONFIG_APIKEY_KEY, null));
    }


    /**
     * Get the currently stored ui color in config
     *
     * @return the color configured in the config
     */
    public Color getUIColor() {
        // getString throws if the stored value is not a string.
        return new Color(configJSON.getString(CONFIG_COLOR_KEY));
    }

    /**
     * Set the ui color in config
     *
     * @param uiColor the uiColor to set
     */
    public void setUIColor(Color uiColor) {
        writeValue(CONFIG_COLOR_KEY, uiColor.toHexString());
    }

    /**
     * Gets the API Key
     *
     * @return returns the APIKEy
     */
    public APIKey getApiKey() {
        return apiKey;
    }

    /**
     * Writes a key/value pair to the file
     *
     * @param key   the key
     * @param value the value
     */
    @SuppressWarnings("SameParameterValue")
    private void writeValue(String key, Object value) {
        // Under the lock that writeToFile writes the file under.
        synchronized (this) {
            configJSON.put(key, value);
        }
        writeToFile();
    }

    /**
     * Writes all config entries into the file
     */
    private void writeToFile() {
        // Each call starts its own thread, so the caller returns before the file is written. The
        // threads write one at a time, each the current values.
        new Thread(() -> {
            synchronized (this) {
                try (Writer writer = new FileWriter(CookieFiles.CONFIG_FILE)) {
                    configJSON.write(writer);
                    writer.flush();
                } catch (IOException e) {
                    // Write failures are only logged; the in-memory values keep any change already
                    // made.
                    LOGGER.error("", e);
                }
            }
        }).start();
    }
}
