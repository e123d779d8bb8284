/*
 * Static helpers that wrap three direct calls into net.minecraft classes, so callers build
 * textures and edit boxes and draw GUI textures through one place.
 */
package de.telvilix.cookielibrary;

import java.util.function.Supplier;

import net.minecraft.class_1011;
import net.minecraft.class_1043;
import net.minecraft.class_1921;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_7529;

public class MinecraftFacade {

    public static class_1043 getTexture (Supplier<String> name, class_1011 image) {
        return new class_1043(name, image);
    }

    public static class_7529 getEditBoxWidget (class_327 textRenderer, int width, int height, class_2561 placeholder, class_2561 message) {
        // The widget is placed at the fixed position 9, 9; only its size, placeholder and message
        // come from the caller.
        return new class_7529(textRenderer, 9, 9, width, height, placeholder, message);
    }

    public static void drawGuiTexture (class_332 context, class_2960 texture, int x, int y, int u, int v, int width, int height, int textureWidth, int textureHeight) {
        context.method_25290(class_1921::method_62277, texture, x, y, u, v, width, height, textureWidth, textureHeight);
    }
}
