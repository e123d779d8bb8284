/*
 * Builds a simple String registry under the CACHE_REASON key and registers it when this class is
 * first loaded.
 */
package de.telvilix.cookielibrary.registries;

import net.fabricmc.fabric.api.event.registry.FabricRegistryBuilder;
import net.minecraft.class_2370;

public class CookieRegistries {
    public static final class_2370<String> CACHE_REASONS = FabricRegistryBuilder.createSimple(CookieRegistryKeys.CACHE_REASON).buildAndRegister();

    /**
     * The body is empty; calling it loads the class, which runs the static registration above.
     */
    public static void initialize() {
    }
}
