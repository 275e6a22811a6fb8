// Stand-in for Minecraft: GameOptions.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public class class_315 {
    private final class_7172<Integer> viewDistance = new class_7172<>(12);
    /**
     * Categories are null here; the game files these keys under movement.
     */
    public final class_304 field_1894 = new class_304("key.forward", class_3675.class_307.field_1668, GLFW.GLFW_KEY_W, null);
    public final class_304 field_1881 = new class_304("key.back", class_3675.class_307.field_1668, GLFW.GLFW_KEY_S, null);
    public final class_304 field_1913 = new class_304("key.left", class_3675.class_307.field_1668, GLFW.GLFW_KEY_A, null);
    public final class_304 field_1849 = new class_304("key.right", class_3675.class_307.field_1668, GLFW.GLFW_KEY_D, null);
    public final class_304 field_1832 = new class_304("key.sneak", class_3675.class_307.field_1668, GLFW.GLFW_KEY_LEFT_SHIFT, null);

    public class_7172<Integer> method_42503() {
        return viewDistance;
    }
}
