package net.minecraft;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.function.Function;

/**
 * Stand-in for the game's draw context, drawing fills, borders, texts and registered textures
 * into an image.
 */
public class class_332 {
    private final Graphics2D graphics;
    private final class_1060 textures;

    public class_332(Graphics2D graphics, class_1060 textures) {
        this.graphics = graphics;
        this.textures = textures;
        graphics.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 9));
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        graphics.setColor(new Color(color, true));
        graphics.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    public void method_49601(int x, int y, int width, int height, int color) {
        method_25294(x, y, x + width, y + 1, color);
        method_25294(x, y + height - 1, x + width, y + height, color);
        method_25294(x, y + 1, x + 1, y + height - 1, color);
        method_25294(x + width - 1, y + 1, x + width, y + height - 1, color);
    }

    public void method_25290(Function<class_2960, class_1921> layer, class_2960 id, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        // An unregistered id draws nothing here; the game draws its missing texture.
        if (!(textures.method_4619(id) instanceof class_1043 texture)) return;
        BufferedImage image = texture.method_4525().getImage();
        float scaleX = (float) image.getWidth() / textureWidth;
        float scaleY = (float) image.getHeight() / textureHeight;
        graphics.drawImage(image, x, y, x + width, y + height, (int) (u * scaleX), (int) (v * scaleY),
                (int) ((u + width) * scaleX), (int) ((v + height) * scaleY), null);
    }

    public void method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
        graphics.setColor(new Color(color, true));
        // The renderer and the shadow flag are ignored; the game draws a shadow when the flag is
        // true.
        graphics.drawString(text, x, y + 8);
    }
}
