/*
 * Makes sure the library's config file exists before it is read. initialize creates an empty
 * cookielib.json in the config folder when it is absent, and throws class_148 if that fails.
 * Config's constructor throws when reading the file fails, so initialize needs to run first.
 */
package de.telvilix.cookielibrary.files;

import java.io.File;
import java.io.IOException;

import net.minecraft.class_128;
import net.minecraft.class_148;
import net.minecraft.class_310;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CookieFiles {
    /**
     * Resolved once, when the class loads, under the directory given by
     * class_310.method_1551().field_1697.
     */
    public static final File CONFIG_FOLDER = new File(class_310.method_1551().field_1697, "config");
    public static final File CONFIG_FILE = new File(CONFIG_FOLDER, "cookielib.json");
    private static final Logger LOGGER = LoggerFactory.getLogger(CookieFiles.class);

    public static void initialize() {
        if (!CONFIG_FILE.exists()) {
            LOGGER.warn("CookieLib config doesn't exists. A new one will be created");
            try {
                // createNewFile returns false if the file appeared after the exists check, and
                // that case is treated as a failure too.
                if (!CONFIG_FILE.createNewFile()) {
                    throw new class_148(new class_128("Failed creating a config file", new IOException()));
                } else {
                    LOGGER.info("Config file was successfully created");
                }
            } catch (IOException e) {
                throw new class_148(new class_128("Failed creating a config file", e));
            }
        }
    }
}
