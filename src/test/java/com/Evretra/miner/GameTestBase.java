/*
 * Shared fixture for the game tests: before each test a new Game gets a 7 by 47 bedrock floor
 * spanning x -3 to 3 and z -6 to 40, and the helpers then act as a player does. press holds a key
 * through exactly one game tick, use sets the main hand and interacts with the miner, and count
 * sums one item over all the miner's slots.
 */
package com.Evretra.miner;

import com.Evretra.miner.client.RemoteControlClientState;
import com.Evretra.miner.entity.custom.MinerEntity;

import net.minecraft.class_1268;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_304;
import net.minecraft.client.main.Game;

import org.junit.jupiter.api.BeforeEach;

/**
 * A fresh game for each test: a bedrock floor at y 0, the player at (0.5, 1, -3) and a miner
 * summoned at (0.5, 1, 0.5) facing +z.
 */
abstract class GameTestBase {
    static final class_2680 STONE = new class_2680(new class_2248("stone", class_1802.field_20391, 1.5f));
    /**
     * The drill leaves this block standing, so the floor survives drilling.
     */
    static final class_2680 BEDROCK = new class_2680(new class_2248("bedrock", null, -1.0f));

    Game game;
    MinerEntity miner;

    @BeforeEach
    void newGame() {
        // The client remote control state is static, so it is cleared first, or a test left under
        // control would carry into the next one.
        RemoteControlClientState.stop(null);
        game = new Game();
        for (int x = -3; x <= 3; x++) {
            for (int z = -6; z <= 40; z++) {
                game.world.setBlockState(new class_2338(x, 0, z), BEDROCK);
            }
        }
        game.player.method_5814(0.5, 1.0, -3.0);
        miner = (MinerEntity) game.summon("evretra:miner", 0.5, 1.0, 0.5);
    }

    void ticks(int count) {
        for (int i = 0; i < count; i++) {
            game.tick();
        }
    }

    void press(class_304 key) {
        key.press();
        game.tick();
        key.release();
    }

    void use(class_1792 held, boolean sneaking) {
        game.player.setStackInHand(class_1268.field_5808, held == null ? class_1799.field_8037 : new class_1799(held, 1));
        game.player.sneaking = sneaking;
        miner.method_5992(game.player, class_1268.field_5808);
        // Reset so that a sneaking use never leaks into later calls.
        game.player.sneaking = false;
    }

    void startRemoteControl() {
        use(class_1802.field_8600, false);
    }

    int count(class_1792 item) {
        int total = 0;
        for (int slot = 0; slot < miner.method_5439(); slot++) {
            if (miner.method_5438(slot).method_31574(item)) {
                total += miner.method_5438(slot).method_7947();
            }
        }
        return total;
    }
}
