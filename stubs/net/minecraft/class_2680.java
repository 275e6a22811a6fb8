// Stand-in for Minecraft: BlockState; a null block is air.
package net.minecraft;

public class class_2680 {
    public static final class_2680 AIR = new class_2680(null);
    public final class_2248 block;

    public class_2680(class_2248 block) {
        this.block = block;
    }

    public boolean method_26215() {
        return block == null;
    }

    public float method_26214(class_1937 world, class_2338 pos) {
        return block == null ? 0.0f : block.hardness;
    }

    @Override
    public String toString() {
        return block == null ? "air" : block.toString();
    }
}
