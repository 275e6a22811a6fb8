// Stand-in for Minecraft: Registry, entries by id.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2378<T> {
    private final class_5321<class_2378<T>> key;
    private final Map<class_2960, T> entries = new HashMap<>();

    public class_2378(class_2960 id) {
        this.key = new class_5321<>(class_2960.method_60655("minecraft", "root"), id);
    }

    public static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T entry) {
        // Nothing freezes this registry; the game's throws on registering after freezing.
        if (registry.entries.putIfAbsent(key.value(), entry) != null) {
            throw new IllegalStateException("Duplicate registration " + key.value());
        }
        return entry;
    }

    public class_5321<? extends class_2378<T>> method_46765() {
        return key;
    }

    public T get(class_2960 id) {
        return entries.get(id);
    }
}
