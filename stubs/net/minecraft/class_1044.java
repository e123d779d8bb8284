package net.minecraft;

/**
 * Stand-in for the game's texture.
 */
public abstract class class_1044 {
}
