// Stand-in for Minecraft: Registries.
package net.minecraft;

public final class class_7923 {
    private class_7923() {}

    /**
     * Misses give null here, not the game's pig default.
     */
    public static final class_2378<class_1299<?>> field_41177 = new class_2378<>(class_2960.method_60655("minecraft", "entity_type"));
}
