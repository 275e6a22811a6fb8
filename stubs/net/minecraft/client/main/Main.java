// Stand-in for Minecraft: the game's start. It boots the mod through the loader, then plays the example session.
package net.minecraft.client.main;

import net.fabricmc.loader.launch.FabricLauncher;

public final class Main {
    private Main() {}

    public static void main(String[] args) {
        FabricLauncher.boot(false);
        ExampleSession.run();
    }
}
