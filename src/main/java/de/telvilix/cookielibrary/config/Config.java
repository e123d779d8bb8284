package de.telvilix.cookielibrary.config;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Paths;

import net.minecraft.class_128;
import net.minecraft.class_148;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Subclasses hold typed entries that read and write configJSON directly.
 */
public abstract class Config {
    protected JSONObject configJSON;
    protected static final Logger LOGGER = LoggerFactory.getLogger(Config.class);
    protected File configFile;

    public Config(@NotNull File file) {
        this.configFile = file;
        try {
            String fileContent = new String(Files.readAllBytes(Paths.get(file.toURI())));
            configJSON = new JSONObject(fileContent);
        } catch (IOException e) {
            // A file that can't be read is fatal.
            throw new class_148(new class_128("Failed reading config file", e));
        } catch (JSONException ignored) {
            // Empty or malformed content, such as a freshly created file, starts from an empty
            // object, so entries use their defaults.
            this.configJSON = new JSONObject();
        }
    }

    /**
     * Sets default values of all values which are stored inside the config
     */
    public abstract void setDefaultValues();

    /**
     * Sets default values from all values which are stored inside the config only if these are not already present
     */
    public abstract void setDefaultValuesIfMissing();

    public boolean isEntryPresent(ConfigEntry<?,?> entry) {
        return configJSON.has(entry.getKey());
    }

    public void save() {
        // Each call writes on a new thread so setters never block on disk IO; write errors are
        // only logged. The threads write one at a time, each the current values, and entries
        // change configJSON under the same lock.
        new Thread(() -> {
            synchronized (this) {
                try (Writer writer = new FileWriter(configFile)) {
                    configJSON.write(writer);
                    writer.flush();
                } catch (IOException e) {
                    Config.LOGGER.error("", e);
                }
            }
        }).start();
    }
}
