/*
 * Registers textures from a small blank image, singly through TextureBuilder and in pairs through
 * TexturePairBuilder, and checks that each lookup then gives a class_1043. A null image makes the
 * future give false and leaves nothing registered under its id. The checks need the shared game
 * from TestGame, because registration finishes only once its client ticks run.
 */
package de.telvilix.cookielibrary;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.util.concurrent.TimeUnit;

import net.minecraft.class_1043;
import net.minecraft.class_1060;
import net.minecraft.class_2960;
import net.minecraft.class_310;

import org.junit.jupiter.api.Test;

class TextureBuilderTest {
    static final BufferedImage IMAGE = new BufferedImage(4, 4, BufferedImage.TYPE_INT_ARGB);

    @Test
    void texturesAreRegisteredOnceClientTicksRunAndAMissingImageGivesFalse() throws Exception {
        // Reading TestGame.GAME starts the shared game if no other test has started it yet.
        assertTrue(TestGame.GAME != null);
        class_1060 textures = class_310.method_1551().method_1531();
        class_2960 single = class_2960.method_60655("test", "single");
        class_2960 first = class_2960.method_60655("test", "first");
        class_2960 second = class_2960.method_60655("test", "second");
        class_2960 missing = class_2960.method_60655("test", "missing");

        // Waiting up to ten seconds on the future lets the game thread run the registration before
        // the lookup below.
        assertTrue(TextureBuilder.createAndRegister(single, IMAGE).get(10, TimeUnit.SECONDS));
        assertInstanceOf(class_1043.class, textures.method_4619(single));
        assertTrue(TexturePairBuilder.createAndRegister(first, IMAGE, second, IMAGE).get(10, TimeUnit.SECONDS));
        assertInstanceOf(class_1043.class, textures.method_4619(first));
        assertInstanceOf(class_1043.class, textures.method_4619(second));

        assertFalse(TextureBuilder.createAndRegister(missing, null).get(10, TimeUnit.SECONDS));
        // A single null image fails the pair: the result is false, and the missing id stays
        // unregistered even though its partner's image was valid.
        assertFalse(TexturePairBuilder.createAndRegister(missing, IMAGE, missing, null).get(10, TimeUnit.SECONDS));
        assertNull(textures.method_4619(missing));
    }
}
