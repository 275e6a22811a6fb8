// Stand-in for Minecraft: KeyboardInput, read from the movement keys.
package net.minecraft;

public class class_743 extends class_744 {
    private final class_315 options;

    public class_743(class_315 options) {
        this.options = options;
    }

    public void method_3129() {
        // Jump and sprint are not read, unlike the game's keyboard input.
        boolean forward = options.field_1894.method_1434();
        boolean backward = options.field_1881.method_1434();
        boolean left = options.field_1913.method_1434();
        boolean right = options.field_1849.method_1434();
        set(new class_10185(forward, backward, left, right, options.field_1832.method_1434()),
                new class_241(axis(left, right), axis(forward, backward)));
    }

    private static float axis(boolean positive, boolean negative) {
        return positive == negative ? 0.0f : positive ? 1.0f : -1.0f;
    }
}
