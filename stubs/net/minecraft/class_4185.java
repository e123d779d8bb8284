/*
 * Button whose click runs its current press action, which setOnPress can replace after building.
 */
package net.minecraft;

import de.telvilix.cookielibrary.mixin.ButtonWidgetAccessor;

/**
 * Stand-in for the game's button, built through its builder; a click runs onPress. It implements
 * the mod's accessor as the Mixin runtime would make it.
 */
public class class_4185 extends class_339 implements ButtonWidgetAccessor {
    protected class_4241 onPress;

    protected class_4185(int width, int height, class_2561 message, class_4241 onPress) {
        super(0, 0, width, height, message);
        this.onPress = onPress;
    }

    public static class_7840 method_46430(class_2561 message, class_4241 onPress) {
        return new class_7840(message, onPress);
    }

    @Override
    public void method_25348(double mouseX, double mouseY) {
        onPress.onPress(this);
    }

    @Override
    public void setOnPress(class_4241 pressAction) {
        this.onPress = pressAction;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Draws a flat box with the label, not the game's button sprites.
        drawBox(context, method_25369().getString(), 0xff6e6e6e);
    }

    public interface class_4241 {
        void onPress(class_4185 button);
    }

    public static class class_7840 {
        private final class_2561 message;
        private final class_4241 onPress;
        private int width = 150;
        private int height = 20;

        public class_7840(class_2561 message, class_4241 onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public class_7840 method_46437(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public class_4185 method_46431() {
            return new class_4185(width, height, message, onPress);
        }
    }
}
