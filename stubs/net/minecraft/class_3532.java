// Stand-in for Minecraft: MathHelper.
package net.minecraft;

public final class class_3532 {
    private class_3532() {}

    public static double method_15349(double y, double x) {
        // Plain atan2 here; the game's uses its own faster approximation.
        return Math.atan2(y, x);
    }

    public static float method_17821(float delta, float start, float end) {
        float diff = ((end - start) % 360.0f + 540.0f) % 360.0f - 180.0f;
        return start + delta * diff;
    }

    public static int method_15340(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}
