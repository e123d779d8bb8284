package net.minecraft;

/**
 * Stand-in for the game's crash exception.
 */
public class class_148 extends RuntimeException {
    public class_148(class_128 report) {
        super(report.message(), report.cause());
    }
}
