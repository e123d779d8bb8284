package net.fabricmc.fabric.api.event.registry;

import net.minecraft.class_2370;
import net.minecraft.class_2378;
import net.minecraft.class_5321;

/**
 * Stand-in for Fabric API's registry builder: it builds a new simple registry.
 */
public final class FabricRegistryBuilder<T> {
    private FabricRegistryBuilder() {
    }

    public static <T> FabricRegistryBuilder<T> createSimple(class_5321<class_2378<T>> key) {
        return new FabricRegistryBuilder<>();
    }

    public class_2370<T> buildAndRegister() {
        // The key is ignored here; Fabric API registers the new registry under it.
        return new class_2370<>();
    }
}
