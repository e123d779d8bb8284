/*
 * Registry reduced to a lookup and an add.
 */
package net.minecraft;

/**
 * Stand-in for the game's registry.
 */
public interface class_2378<T> {
    boolean method_10250(class_2960 id);

    void add(class_2960 id, T value);

    static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        registry.add(id, value);
        return value;
    }
}
