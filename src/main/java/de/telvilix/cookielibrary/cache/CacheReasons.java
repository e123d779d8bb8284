/*
 * Defines the two built-in reasons and registers reason strings in the cache reason registry under
 * identifiers in the cookielib namespace. isCacheReason looks a reason up by the same identifier
 * form.
 */
package de.telvilix.cookielibrary.cache;

import de.telvilix.cookielibrary.registries.CookieRegistries;

import net.minecraft.class_2378;
import net.minecraft.class_2960;

public class CacheReasons {
    public static final String DEFAULT = register("DEFAULT");
    public static final String GUI = register("GUI");

    public static boolean isCacheReason(String reason) {
        return CookieRegistries.CACHE_REASONS.method_10250(toIdentifier(reason));
    }

    public static class_2960 toIdentifier(String reason) {
        // The path is the lowercased reason with spaces turned into underscores, so "My Reason"
        // becomes the path "my_reason".
        return class_2960.method_60655("cookielib", reason.toLowerCase().replace(" ", "_"));
    }

    public static String register(String reason) {
        try {
            return class_2378.method_10230(CookieRegistries.CACHE_REASONS, toIdentifier(reason), reason);
        } catch (IllegalStateException e) {
            return reason;
        }
    }

    /**
     * Empty, but calling it loads the class and so runs the static registrations of DEFAULT and
     * GUI.
     */
    public static void initialize() {

    }
}
