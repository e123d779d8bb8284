package net.minecraft;

/**
 * Stand-in for the game's one-line text field: typed characters are appended and Backspace
 * (key 259) removes the last one.
 */
public class class_342 extends class_339 {
    public static final int KEY_BACKSPACE = 259;
    private String text = "";

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
    }

    public String method_1882() {
        return text;
    }

    public void method_1852(String text) {
        this.text = text;
    }

    @Override
    public boolean method_25400(char chr, int modifiers) {
        if (!field_22763) return false;
        // Appends with no cursor or length cap; the game inserts at the cursor, up to 32
        // characters by default.
        text += chr;
        return true;
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (!field_22763 || keyCode != KEY_BACKSPACE || text.isEmpty()) return false;
        text = text.substring(0, text.length() - 1);
        return true;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        drawBox(context, text, 0xff000000);
    }
}
