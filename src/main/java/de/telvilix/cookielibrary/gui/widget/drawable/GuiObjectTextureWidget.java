/*
 * A TextureWidget that shows the texture a GUITextureObject reports, either read at once or taken
 * from a future of that object once it completes.
 */
package de.telvilix.cookielibrary.gui.widget.drawable;

import de.telvilix.cookielibrary.gui.screen.CustomDrawableScreen;
import de.telvilix.cookielibrary.gui.widget.GUITextureObject;

import java.util.concurrent.CompletableFuture;

public class GuiObjectTextureWidget<T extends GUITextureObject> extends TextureWidget {
    public GuiObjectTextureWidget(CustomDrawableScreen screen, int width, int height, CompletableFuture<T> guiTextureObjectFuture) {
        // thenApply maps the object to its identifier. If the object future fails, the mapped
        // future fails as well and no texture is ever drawn.
        super(screen, width, height, guiTextureObjectFuture.thenApply(GUITextureObject::getGuiTexture));
    }

    public GuiObjectTextureWidget(CustomDrawableScreen screen, int width, int height, T guiTextureObject) {
        // The identifier is read once here, so later changes to the object do not reach the
        // widget.
        super(screen, width, height, guiTextureObject.getGuiTexture());
    }
}
