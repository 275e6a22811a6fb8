// Stand-in for Minecraft: ServerPlayerEntity.
package net.minecraft;

public class class_3222 extends class_1657 {
    // Host: the client joined to this player, if any.
    public class_310 client;

    public class_3222(class_3218 world) {
        super(TYPE, world);
    }

    public class_3218 method_51469() {
        return (class_3218) world;
    }
}
