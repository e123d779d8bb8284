/*
 * Defines the registry key from namespace cookielib and path cache_reason, which CookieRegistries
 * uses to build its String registry.
 */
package de.telvilix.cookielibrary.registries;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;

public class CookieRegistryKeys {
    public static final class_5321<class_2378<String>> CACHE_REASON = class_5321.method_29180(class_2960.method_60655("cookielib", "cache_reason"));

    /**
     * The body is empty; calling it only loads the class so the key constant gets initialized.
     */
    public static void initialize() {
    }
}
