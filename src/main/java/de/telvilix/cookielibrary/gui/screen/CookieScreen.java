/*
 * Base for the library's screens: subclasses supply body, header and footer widgets, which init
 * places in a shared layout and registers on the screen. Going back uses a Supplier of the
 * previous screen, resolved at the moment of leaving, so callers can pass a factory that rebuilds
 * it.
 */
package de.telvilix.cookielibrary.gui.screen;

import de.telvilix.cookielibrary.CookieLib;

import java.util.function.Supplier;

import net.minecraft.class_2561;
import net.minecraft.class_4068;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_7842;
import net.minecraft.class_7847;
import net.minecraft.class_8021;
import net.minecraft.class_8132;

public abstract class CookieScreen extends class_437 implements CustomDrawableScreen {
    public static final int BUTTON_HEIGHT = 20;
    protected final class_8132 layout = new class_8132(this, 40, 33);
    protected Supplier<class_437> previous;

    protected CookieScreen(class_2561 title, Supplier<class_437> previous) {
        super(title);
        this.previous = previous;
    }

    protected CookieScreen(class_2561 title, class_437 previous) {
        // Wraps a fixed screen in a supplier that always yields that same instance.
        this(title, () -> previous);
    }

    protected void backToPreviousScreen() {
        // The supplier is resolved on the calling thread; only the switch to that screen is handed
        // to the render thread.
        class_437 prev = previous.get();

        assert this.field_22787 != null;
        CookieLib.INSTANCE.executeOnRenderThread(() -> this.field_22787.method_1507(prev));
    }

    protected void method_25426() {
        // The three widgets are built in this order each time init runs, so getBodyWidget runs
        // before getFooterWidget. Subclasses whose footer callbacks read fields set while building
        // the body rely on this order.
        this.layout.method_49000(getBodyWidget(), class_7847::method_46467);
        this.layout.method_48993(getHeaderWidget(), class_7847::method_46467);
        this.layout.method_48997(getFooterWidget(), class_7847::method_46467);

        // Register every widget of the layout as a drawable child of this screen
        this.layout.method_48206(this::method_37063);

        this.layout.method_48222();
    }

    protected abstract class_8021 getBodyWidget();

    protected class_8021 getHeaderWidget() {
        return new class_7842(this.method_25440(), this.field_22793);
    }

    protected class_8021 getFooterWidget() {
        return getDoneButtonWidget();
    }

    protected class_4185 getDoneButtonWidget() {
        return class_4185.method_46430(class_2561.method_43471("gui.done"), button -> backToPreviousScreen())
                .method_46437(100, BUTTON_HEIGHT)
                .method_46431();
    }

    public Supplier<class_437> getPrevious() {
        return previous;
    }

    /**
     * Declared public because CustomDrawableScreen declares this method, and an interface method's
     * implementation must be public.
     */
    public <T extends class_4068> T method_37060(final T widget) {
        return super.method_37060(widget);
    }
}
