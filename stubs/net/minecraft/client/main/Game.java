// Stand-in for Minecraft: an integrated game, one server world with one player and the client joined to it.
package net.minecraft.client.main;

import net.minecraft.class_1266;
import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3730;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

public class Game {
    public final MinecraftServer server = new MinecraftServer();
    public final class_3218 world = new class_3218(server);
    public final class_3222 player = new class_3222(world);
    public final class_310 client;

    public Game() {
        world.spawnEntity(player);
        server.method_3760().players.add(player);
        client = new class_310(player);
    }

    // As /summon does: the type is looked up by id, created, placed, initialized and spawned.
    public class_1297 summon(String id, double x, double y, double z) {
        String[] parts = id.split(":");
        class_1297 entity = class_7923.field_41177.get(class_2960.method_60655(parts[0], parts[1])).create(world);
        entity.method_5814(x, y, z);
        if (entity instanceof class_1308 mob) {
            mob.method_5943(world, new class_1266(), class_3730.COMMAND, null);
        }
        world.spawnEntity(entity);
        return entity;
    }

    // One game tick: the client first (input and packets), then the server.
    public void tick() {
        client.tick();
        server.tick();
    }
}
