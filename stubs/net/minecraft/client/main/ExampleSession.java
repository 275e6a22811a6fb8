// Stand-in for Minecraft: a short fixed session played as a player would, printing what the mod did.
package net.minecraft.client.main;

import com.Evretra.miner.client.RemoteControlClientState;
import com.Evretra.miner.entity.custom.MinerEntity;
import com.Evretra.miner.util.ModKeyBindings;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_332;

final class ExampleSession {
    private ExampleSession() {}

    static void run() {
        Game game = new Game();
        class_2680 floor = new class_2680(new class_2248("bedrock", null, -1.0f));
        class_2680 stone = new class_2680(new class_2248("stone", class_1802.field_20391, 1.5f));
        class_2680 ore = new class_2680(new class_2248("diamond_ore", class_1802.field_8477, 3.0f));
        // Terrain is written block by block here instead of being generated as in the game.
        for (int x = -3; x <= 3; x++) {
            for (int z = -6; z <= 40; z++) {
                game.world.setBlockState(new class_2338(x, 0, z), floor);
            }
        }
        class_2338[] placed = {new class_2338(0, 1, 2), new class_2338(0, 2, 2), new class_2338(-1, 1, 2)};
        game.world.setBlockState(placed[0], stone);
        game.world.setBlockState(placed[1], ore);
        game.world.setBlockState(placed[2], floor);
        game.player.method_5814(0.5, 1.0, -3.0);

        MinerEntity miner = (MinerEntity) game.summon("evretra:miner", 0.5, 1.0, 0.5);
        System.out.println("Summoned evretra:miner with id " + miner.method_5628() + " at " + miner.method_73189());

        game.player.setStackInHand(class_1268.field_5808, new class_1799(class_1802.field_8600, 1));
        // The miner's interaction method is called directly, not reached through a player's click
        // on the entity.
        miner.method_5992(game.player, class_1268.field_5808);
        System.out.println("Remote control: server " + miner.isRemoteControlled() + ", client " + RemoteControlClientState.active);
        ModKeyBindings.TOGGLE_DRILL.press();
        game.tick();
        System.out.println("Drilling: " + miner.isDrilling());
        for (class_2338 pos : placed) {
            System.out.println("Block at " + pos + ": " + game.world.method_8320(pos));
        }
        System.out.println("Miner inventory: " + inventory(miner));

        game.client.field_1690.field_1894.press();
        for (int i = 0; i < 50; i++) {
            game.tick();
        }
        System.out.println("The player's own input while forward is held: " + game.client.field_1724.input.getMovementVector());
        game.client.field_1690.field_1894.release();
        System.out.println("Miner after holding forward 50 ticks: " + miner.method_73189());
        System.out.println("Forced chunks: " + game.world.forcedChunks);
        class_332 hud = game.client.renderHud();
        hud.drawn.forEach(line -> System.out.println("HUD " + line));

        game.client.field_1690.field_1832.press();
        game.tick();
        System.out.println("After sneak: remote control server " + miner.isRemoteControlled() + ", client "
                + RemoteControlClientState.active + ", forced chunks " + game.world.forcedChunks);
    }

    private static String inventory(MinerEntity miner) {
        StringBuilder items = new StringBuilder();
        for (int slot = 0; slot < miner.method_5439(); slot++) {
            if (!miner.method_5438(slot).method_7960()) {
                items.append("[").append(slot).append(": ").append(miner.method_5438(slot)).append("] ");
            }
        }
        return items.toString().trim();
    }
}
