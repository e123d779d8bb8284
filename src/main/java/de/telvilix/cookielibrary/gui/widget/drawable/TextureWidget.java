/*
 * Draws one GUI texture at the widget's position and size through MinecraftFacade.drawGuiTexture.
 * The identifier comes from a future, or from a plain value wrapped in a completed future, and
 * nothing is drawn while it is null. setIdentifier replaces it directly.
 */
package de.telvilix.cookielibrary.gui.widget.drawable;

import de.telvilix.cookielibrary.MinecraftFacade;
import de.telvilix.cookielibrary.gui.screen.CustomDrawableScreen;

import java.util.concurrent.CompletableFuture;

import net.minecraft.class_2960;
import net.minecraft.class_332;

public class TextureWidget extends DrawableWidget {
    private class_2960 identifier;

    public TextureWidget(CustomDrawableScreen screen, int width, int height, class_2960 identifier) {
        this(screen, width, height, CompletableFuture.completedFuture(identifier));
    }

    public TextureWidget(CustomDrawableScreen screen, int width, int height, CompletableFuture<class_2960> identifierFuture) {
        super(screen, width, height);
        // If the future completes after setIdentifier has been called, its value overwrites the
        // one that was set.
        identifierFuture.thenAccept(id -> this.identifier = id);
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float deltaTicks) {
        // Draws nothing until an identifier exists, for example while a player texture is still
        // loading.
        if (identifier == null) {
            return;
        }
        // Passes 0,0 as offsets and the widget's own width and height for both size pairs.
        MinecraftFacade.drawGuiTexture(context, this.identifier, method_46426(), method_46427(), 0, 0, method_25368(), method_25364(), method_25368(), method_25364());
    }

    public void setIdentifier(class_2960 identifier) {
        this.identifier = identifier;
    }
}
