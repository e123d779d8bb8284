package net.fabricmc.api;

/**
 * Stand-in for the Fabric loader's "main" entry point.
 */
public interface ModInitializer {
    void onInitialize();
}
