/*
 * Registers SettingsScreen with Mod Menu as this mod's config screen; the constructor reference
 * receives the parent screen.
 */
package de.telvilix.cookielibrary.gui;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import de.telvilix.cookielibrary.gui.screen.SettingsScreen;

public class ModMenu implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return SettingsScreen::new;
    }
}
