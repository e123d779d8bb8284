package net.minecraft;

import java.util.function.Supplier;

/**
 * Stand-in for the game's image-backed texture.
 */
public class class_1043 extends class_1044 {
    private final class_1011 image;

    public class_1043(Supplier<String> name, class_1011 image) {
        // The name is ignored and the image is only held, not uploaded as the game does.
        this.image = image;
    }

    public class_1011 method_4525() {
        return image;
    }
}
