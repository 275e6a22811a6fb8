// Stand-in for Minecraft: the integrated server.
package net.minecraft.server;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import net.minecraft.class_3218;
import net.minecraft.class_3324;

public class MinecraftServer {
    public final List<class_3218> worlds = new ArrayList<>();
    private final class_3324 playerManager = new class_3324();
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    public void execute(Runnable task) {
        // Always queued here; the game's runs it at once on its own thread.
        tasks.add(task);
    }

    public class_3324 method_3760() {
        return playerManager;
    }

    // Host: runs the queued tasks, then ticks the worlds.
    public void tick() {
        while (!tasks.isEmpty()) {
            tasks.poll().run();
        }
        List.copyOf(worlds).forEach(class_3218::tick);
    }
}
