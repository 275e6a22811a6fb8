// Stand-in for Minecraft: MinecraftClient.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

public class class_310 {
    private static class_310 instance;
    public final class_315 field_1690 = new class_315();
    public final class_327 field_1772 = new class_327();
    public class_638 field_1687;
    public class_746 field_1724;
    private class_1297 cameraEntity;

    // Host: a client with its world and player joined to the server player.
    public class_310(class_3222 serverPlayer) {
        instance = this;
        field_1687 = new class_638(serverPlayer.method_51469());
        field_1724 = new class_746(field_1687, serverPlayer, field_1690);
        field_1687.spawnEntity(field_1724);
        serverPlayer.client = this;
        cameraEntity = field_1724;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public void method_1504(class_1297 entity) {
        cameraEntity = entity;
    }

    public class_1297 getCameraEntity() {
        return cameraEntity;
    }

    public void execute(Runnable task) {
        task.run();
    }

    // Host: one client tick (the player follows its server player, input is read and becomes the
    // player's movement input, tick listeners run) and one HUD frame.
    public void tick() {
        class_3222 server = field_1724.serverPlayer;
        field_1724.method_5814(server.x, server.y, server.z);
        field_1724.input.method_3129();
        class_241 movement = field_1724.input.getMovementVector();
        server.field_6212 = movement.x();
        server.field_6250 = movement.y();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    public class_332 renderHud() {
        class_332 context = new class_332();
        HudRenderCallback.EVENT.invoker().onHudRender(context, 1.0f);
        return context;
    }
}
