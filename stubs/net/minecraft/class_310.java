package net.minecraft;

import java.io.File;

/**
 * Stand-in for the game client: its run directory, texture manager, text renderer and the screen
 * shown at a fixed GUI size.
 */
public class class_310 {
    public static final int GUI_WIDTH = 640;
    public static final int GUI_HEIGHT = 360;
    private static class_310 instance;

    public final File field_1697;
    public final class_327 field_1772 = new class_327();
    public volatile class_437 field_1755;
    private final class_1060 textureManager = new class_1060();

    public class_310(File runDirectory) {
        this.field_1697 = runDirectory;
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_1060 method_1531() {
        return textureManager;
    }

    /**
     * Shows the screen, initialising it at the GUI size; null closes the screen.
     */
    public void method_1507(class_437 screen) {
        // Null only clears the screen here; with no world loaded, the game shows the title screen
        // instead.
        this.field_1755 = screen;
        if (screen != null) {
            screen.method_25423(this, GUI_WIDTH, GUI_HEIGHT);
        }
    }
}
