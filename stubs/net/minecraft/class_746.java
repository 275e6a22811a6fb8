// Stand-in for Minecraft: ClientPlayerEntity, joined to its server player.
package net.minecraft;

public class class_746 extends class_1657 {
    public final class_3222 serverPlayer;
    public final class_743 input;

    public class_746(class_638 world, class_3222 serverPlayer, class_315 options) {
        super(TYPE, world);
        this.serverPlayer = serverPlayer;
        this.input = new class_743(options);
    }
}
