// Stand-in for Minecraft: KeyBinding; presses are counted and the key is held until released.
package net.minecraft;

public class class_304 {
    public final String translationKey;
    public final class_3675.class_307 type;
    public final int code;
    public final class_11900 category;
    private int timesPressed;
    private boolean pressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, class_11900 category) {
        // Not added to any key list, unlike Minecraft's constructor.
        this.translationKey = translationKey;
        this.type = type;
        this.code = code;
        this.category = category;
    }

    public boolean method_1436() {
        if (timesPressed == 0) {
            return false;
        }
        timesPressed--;
        return true;
    }

    public boolean method_1434() {
        return pressed;
    }

    public void press() {
        timesPressed++;
        pressed = true;
    }

    public void release() {
        pressed = false;
    }

    public record class_11900(class_2960 id) {
    }
}
