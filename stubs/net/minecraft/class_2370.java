package net.minecraft;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the game's simple registry: one value per identifier, a second one refused.
 */
public class class_2370<T> implements class_2378<T> {
    private final Map<class_2960, T> entries = new ConcurrentHashMap<>();

    @Override
    public boolean method_10250(class_2960 id) {
        return entries.containsKey(id);
    }

    @Override
    public void add(class_2960 id, T value) {
        if (entries.putIfAbsent(id, value) != null) {
            throw new IllegalStateException("Adding duplicate key " + id);
        }
    }
}
