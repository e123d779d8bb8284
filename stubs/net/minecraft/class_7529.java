package net.minecraft;

/**
 * Stand-in for the game's multi-line edit box: typed characters are appended, Enter (key 257)
 * starts a new line, and the placeholder shows while it is empty.
 */
public class class_7529 extends class_339 {
    public static final int KEY_ENTER = 257;
    private final class_2561 placeholder;
    private String text = "";

    public class_7529(class_327 textRenderer, int x, int y, int width, int height, class_2561 placeholder, class_2561 message) {
        super(x, y, width, height, message);
        this.placeholder = placeholder;
    }

    public String method_44405() {
        return text;
    }

    public void method_44400(String text) {
        this.text = text;
    }

    @Override
    public boolean method_25400(char chr, int modifiers) {
        if (!field_22763) return false;
        text += chr;
        return true;
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Only Enter is handled here; the game also edits with Backspace, Delete and the cursor
        // keys.
        if (!field_22763 || keyCode != KEY_ENTER) return false;
        text += "\n";
        return true;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        drawBox(context, text.isEmpty() ? placeholder.getString() : text, 0xff000000);
    }
}
