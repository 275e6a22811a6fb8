// Stand-in for Minecraft: ItemScatterer.
package net.minecraft;

public final class class_1264 {
    private class_1264() {}

    public static void method_5449(class_1937 world, double x, double y, double z, class_1799 stack) {
        // Spawns one motionless entity at the exact point, whereas the game scatters pieces of
        // random size.
        world.spawnEntity(new class_1542(world, x, y, z, stack.method_7972()));
    }

    public static void method_5452(class_1937 world, class_1297 position, class_1263 inventory) {
        for (int i = 0; i < inventory.method_5439(); i++) {
            if (!inventory.method_5438(i).method_7960()) {
                method_5449(world, position.method_23317(), position.method_23318(), position.method_23321(), inventory.method_5438(i));
            }
        }
    }
}
