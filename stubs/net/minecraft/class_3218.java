// Stand-in for Minecraft: ServerWorld, with the set of forced chunks.
package net.minecraft;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 implements class_5425 {
    private final MinecraftServer server;
    public final Set<List<Integer>> forcedChunks = new LinkedHashSet<>();

    public class_3218(MinecraftServer server) {
        this.server = server;
        server.worlds.add(this);
    }

    @Override
    public boolean method_8608() {
        return false;
    }

    public MinecraftServer method_8503() {
        return server;
    }

    public boolean method_17988(int x, int z, boolean forced) {
        // Only the set changes; the game's also adds or removes a chunk ticket.
        return forced ? forcedChunks.add(List.of(x, z)) : forcedChunks.remove(List.of(x, z));
    }
}
