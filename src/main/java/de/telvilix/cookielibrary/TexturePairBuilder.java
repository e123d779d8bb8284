/*
 * Follows the same flow as TextureBuilder, but for two images that must both succeed. Both are
 * re-encoded to PNG bytes on an async worker, and both textures are built together in one
 * render-queue task. register then adds both under their own keys in one later task. A missing
 * image or an encoding failure on either side yields a null pair, which createAndRegister reports
 * as false.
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

public class TexturePairBuilder {
    private final class_2960 identifier1;
    private final class_1044 texture1;
    private final class_2960 identifier2;
    private final class_1044 texture2;

    private TexturePairBuilder (class_2960 identifier1, class_1044 texture1, class_2960 identifier2, class_1044 texture2) {

        this.identifier1 = identifier1;
        this.texture1 = texture1;
        this.identifier2 = identifier2;
        this.texture2 = texture2;
    }

    public static CompletableFuture<TexturePairBuilder> create (class_2960 identifier1, BufferedImage image1, class_2960 identifier2, BufferedImage image2) {
        CompletableFuture<TexturePairBuilder> ret = new CompletableFuture<>();
        // Runs on the default async executor; nothing is encoded unless both images are non-null,
        // so one missing image discards the other.
        ret.completeAsync(() -> {
            try {
                if (image1 == null || image2 == null) {
                    return null;
                }
                ByteArrayOutputStream texOs1 = new ByteArrayOutputStream();
                ImageIO.write(image1, "png", texOs1);
                // Each image goes through its own PNG byte round trip so class_1011.method_4309
                // can read it from a stream.
                final class_1011 texImage1 = class_1011.method_4309(new ByteArrayInputStream(texOs1.toByteArray()));
                ByteArrayOutputStream texOs2 = new ByteArrayOutputStream();
                ImageIO.write(image2, "png", texOs2);
                final class_1011 texImage2 = class_1011.method_4309(new ByteArrayInputStream(texOs2.toByteArray()));
                CompletableFuture<TexturePairBuilder> pairInRender = new CompletableFuture<>();
                // Both textures are created in the same queued task, and join below waits until
                // that task has run on a later tick.
                CookieLib.INSTANCE.executeOnRenderThread(() -> {
                    class_1043 texture1 = MinecraftFacade.getTexture(identifier1::toString, texImage1);
                    class_1043 texture2 = MinecraftFacade.getTexture(identifier2::toString, texImage2);
                    pairInRender.complete(new TexturePairBuilder(identifier1, texture1, identifier2, texture2));
                });
                return pairInRender.join();
            } catch (IOException e) {
                return null;
            }
        });
        return ret;
    }

    public static CompletableFuture<Boolean> createAndRegister (class_2960 identifier1, BufferedImage image1, class_2960 identifier2, BufferedImage image2) {
        CompletableFuture<Boolean> ret = new CompletableFuture<>();
        create(identifier1, image1, identifier2, image2).thenAccept(pair -> {
            // create yields null when an image is missing or could not be encoded
            if (pair == null) {
                ret.complete(false);
                return;
            }
            pair.register().thenAccept(ret::complete);
        }).exceptionally(e -> {
            // A failure in create, or in starting the registration, fails the result too.
            ret.completeExceptionally(e);
            return null;
        });
        return ret;
    }

    public CompletableFuture<Boolean> register () {
        // The texture manager is fetched on the calling thread; only the two registration calls
        // wait for the render queue.
        class_1060 textureManager = class_310.method_1551().method_1531();
        CompletableFuture<Boolean> ret = new CompletableFuture<>();

        // isComplete needs both textures; if either is null, nothing is registered and the result
        // is false after logging.
        if (!isComplete()) {
            LoggerFactory.getLogger(TexturePairBuilder.class).error("Cannot register textures, because one texture is null");
            ret.complete(false);
            return ret;
        }

        // Both registrations happen in the same queued task, identifier1 first and then
        // identifier2, before the result becomes true.
        CookieLib.INSTANCE.executeOnRenderThread(() -> {
            textureManager.method_4616(identifier1, texture1);
            textureManager.method_4616(identifier2, texture2);
            ret.complete(true);
        });

        return ret;
    }

    public boolean isComplete () {
        return this.texture1 != null &&
                this.texture2 != null;
    }
}
