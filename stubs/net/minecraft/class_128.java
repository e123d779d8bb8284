package net.minecraft;

/**
 * Stand-in for the game's crash report.
 */
public record class_128(String message, Throwable cause) {
}
