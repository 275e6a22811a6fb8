// Stand-in for Minecraft: Item.
package net.minecraft;

public class class_1792 {
    public final String name;

    public class_1792(String name) {
        this.name = name;
    }

    public int getMaxCount() {
        // Always 64, unlike Minecraft.
        return 64;
    }

    @Override
    public String toString() {
        return name;
    }
}
