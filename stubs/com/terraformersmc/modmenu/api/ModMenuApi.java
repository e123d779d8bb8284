package com.terraformersmc.modmenu.api;

/**
 * Stand-in for Mod Menu's entry point type ("modmenu").
 */
public interface ModMenuApi {
    default ConfigScreenFactory<?> getModConfigScreenFactory() {
        return parent -> null;
    }
}
