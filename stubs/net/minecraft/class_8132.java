package net.minecraft;

import java.util.function.Consumer;

/**
 * Stand-in for the game's header, body and footer layout: each part is centred in its band of the
 * screen, the header at the top, the footer at the bottom and the body between them.
 */
public class class_8132 {
    private final class_437 screen;
    private final int headerHeight;
    private final int footerHeight;
    /**
     * Each part is a column, so several widgets added to one part stack top to bottom, while in
     * the game a part is a frame where its widgets overlap, each placed by its positioner.
     */
    private final class_8667 header = class_8667.method_52741();
    private final class_8667 body = class_8667.method_52741();
    private final class_8667 footer = class_8667.method_52741();

    public class_8132(class_437 screen, int headerHeight, int footerHeight) {
        this.screen = screen;
        this.headerHeight = headerHeight;
        this.footerHeight = footerHeight;
    }

    public <T extends class_8021> T method_48993(T widget, Consumer<class_7847> positioner) {
        return header.method_52738(widget, positioner);
    }

    public <T extends class_8021> T method_49000(T widget, Consumer<class_7847> positioner) {
        return body.method_52738(widget, positioner);
    }

    public <T extends class_8021> T method_48997(T widget, Consumer<class_7847> positioner) {
        return footer.method_52738(widget, positioner);
    }

    public void method_48206(Consumer<class_339> consumer) {
        header.method_48206(consumer);
        body.method_48206(consumer);
        footer.method_48206(consumer);
    }

    public void method_48222() {
        place(header, 0, headerHeight);
        place(body, headerHeight, screen.field_22790 - headerHeight - footerHeight);
        place(footer, screen.field_22790 - footerHeight, footerHeight);
    }

    private void place(class_8667 part, int top, int bandHeight) {
        part.method_48222();
        part.method_46421((screen.field_22789 - part.method_25368()) / 2);
        part.method_46419(top + (bandHeight - part.method_25364()) / 2);
    }
}
