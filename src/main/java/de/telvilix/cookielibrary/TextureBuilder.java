/*
 * Turns a BufferedImage into a texture and registers it under a class_2960 key, with the work
 * split across threads. create re-encodes the image to PNG bytes on an async worker. It then
 * queues the texture construction onto the render queue and blocks that worker until the next
 * client tick has built it. register queues the registration with the texture manager the same
 * way, and createAndRegister chains both into one Boolean result.
 */
package de.telvilix.cookielibrary;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.concurrent.CompletableFuture;

import javax.imageio.ImageIO;

import net.minecraft.class_1011;
import net.minecraft.class_1043;
import net.minecraft.class_1044;
import net.minecraft.class_1060;
import net.minecraft.class_2960;
import net.minecraft.class_310;

import org.slf4j.LoggerFactory;

public class TextureBuilder {
    private final class_2960 identifier;
    private final class_1044 texture;

    private TextureBuilder (class_2960 identifier, class_1044 texture) {

        this.identifier = identifier;
        this.texture = texture;
    }

    public static CompletableFuture<TextureBuilder> create (class_2960 identifier, BufferedImage image) {
        CompletableFuture<TextureBuilder> ret = new CompletableFuture<>();
        // completeAsync runs this supplier on the default async executor, not on the caller's
        // thread; a null image or an IOException while encoding yields a null builder instead of a
        // failure.
        ret.completeAsync(() -> {
            try {
                if (image == null) {
                    return null;
                }
                ByteArrayOutputStream texOs = new ByteArrayOutputStream();
                ImageIO.write(image, "png", texOs);

                // The PNG byte round trip lets class_1011.method_4309 read the image from a
                // stream.
                final class_1011 texImage = class_1011.method_4309(new ByteArrayInputStream(texOs.toByteArray()));
                CompletableFuture<TextureBuilder> pairInRender = new CompletableFuture<>();
                CookieLib.INSTANCE.executeOnRenderThread(() -> {
                    class_1043 texture = MinecraftFacade.getTexture(identifier::toString, texImage);
                    pairInRender.complete(new TextureBuilder(identifier, texture));
                });
                // Blocks this worker until the render queue has run the lambda above, at the start
                // of a later client tick.
                return pairInRender.join();
            } catch (IOException e) {
                return null;
            }
        });
        return ret;
    }

    public static CompletableFuture<Boolean> createAndRegister (class_2960 identifier, BufferedImage image) {
        CompletableFuture<Boolean> ret = new CompletableFuture<>();
        create(identifier, image).thenAccept(builder -> {
            // create yields null when the image is missing or could not be encoded
            if (builder == null) {
                ret.complete(false);
                return;
            }
            builder.register().thenAccept(ret::complete);
        }).exceptionally(e -> {
            // A failure in create, or in starting the registration, fails the result too.
            ret.completeExceptionally(e);
            return null;
        });
        return ret;
    }

    public CompletableFuture<Boolean> register () {
        // The texture manager is looked up on the calling thread; only the registration call is
        // deferred.
        class_1060 textureManager = class_310.method_1551().method_1531();
        CompletableFuture<Boolean> ret = new CompletableFuture<>();

        if (!isComplete()) {
            LoggerFactory.getLogger(TextureBuilder.class).error("Cannot register texture, because texture is null");
            ret.complete(false);
            return ret;
        }

        CookieLib.INSTANCE.executeOnRenderThread(() -> {
            textureManager.method_4616(identifier, texture);
            ret.complete(true);
        });

        return ret;
    }

    public boolean isComplete () {
        return this.texture != null;
    }
}
