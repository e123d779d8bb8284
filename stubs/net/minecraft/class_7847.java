package net.minecraft;

/**
 * Stand-in for the game's positioner: where a widget sits across its layout's axis, from 0 (left
 * or top) to 1.
 */
public class class_7847 {
    float relativeX;
    float relativeY;

    public class_7847 method_46461() {
        relativeX = 0;
        return this;
    }

    public class_7847 method_46467() {
        relativeX = 0.5f;
        return this;
    }

    public class_7847 method_46474() {
        relativeY = 0.5f;
        return this;
    }
}
