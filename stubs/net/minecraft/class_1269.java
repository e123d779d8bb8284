package net.minecraft;

/**
 * Stand-in for the game's listener result: field_5811 lets the chain go on, field_5812 stops it.
 */
public final class class_1269 {
    public static final class_1269 field_5811 = new class_1269();
    public static final class_1269 field_5812 = new class_1269();

    private class_1269() {
    }
}
