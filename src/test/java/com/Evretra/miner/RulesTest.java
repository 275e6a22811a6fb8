/*
 * Pins each numeric rule the jobs rest on, with values chosen on both sides of its limits: stack
 * values in storage, pitch steps and clamps, the HUD's link thresholds, the drilled slab, and when
 * remote control ends. fill packs all 27 slots with full stacks, and itemsOnGround lists every
 * item entity near the test area, so a test can see what was evicted or spilled.
 */
package com.Evretra.miner;

import static org.junit.jupiter.api.Assertions.*;

import com.Evretra.miner.client.RemoteControlClientState;
import com.Evretra.miner.entity.custom.MinerEntity;
import com.Evretra.miner.network.RemoteControlInputPayload;
import com.Evretra.miner.network.ToggleRemoteControlPayload;
import com.Evretra.miner.util.ModKeyBindings;

import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_11368;
import net.minecraft.class_1268;
import net.minecraft.class_11372;
import net.minecraft.class_1308;
import net.minecraft.class_1508;
import net.minecraft.class_1510;
import net.minecraft.class_1542;
import net.minecraft.class_1545;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_238;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5134;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.junit.jupiter.params.provider.ValueSource;

/** The rules, branches and error paths that the jobs rest on. */
class RulesTest extends GameTestBase {
    /**
     * Breaking stone yields one of these, and the tests treat it as worth 1 per item.
     */
    private static final class_1792 FILLER = class_1802.field_20391;
    /**
     * A single one of these outvalues a full filler stack.
     */
    private static final class_1792 TOP_TIER = class_1802.field_8477;

    private void fill(class_1792 item) {
        for (int slot = 0; slot < miner.method_5439(); slot++) {
            miner.method_5447(slot, new class_1799(item, 64));
        }
    }

    private List<class_1542> itemsOnGround() {
        return game.world.method_8390(class_1542.class, new class_238(-50, -5, -50, 50, 50, 50), item -> true);
    }

    // Storage: value per item times count; the cheapest stack worth strictly less is evicted.

    @Test
    void topTierItemEvictsTheCheapestStackWhichIsDropped() {
        // Slots 0 to 25 hold filler and slot 26 holds 64 of field_8600 at 10 each, 640; the lone
        // top-tier item evicts one filler stack of 64 rather than the dearer one, and that stack
        // is dropped.
        fill(FILLER);
        miner.method_5447(26, new class_1799(class_1802.field_8600, 64));
        game.world.spawnEntity(new class_1542(game.world, 1.5, 1.0, 0.5, new class_1799(TOP_TIER, 1)));
        ticks(1);
        assertEquals(1, count(TOP_TIER));
        assertEquals(25 * 64, count(FILLER));
        assertEquals(64, count(class_1802.field_8600), "the dearer unlisted stack stays");
        assertEquals("64 " + FILLER, itemsOnGround().get(0).method_6983().toString());
    }

    @Test
    void stacksWorthNoMoreNeverSwap() {
        fill(FILLER);
        // Sixty-four at 1 ties the filler's 64, and five at 10 make 50; neither is strictly more,
        // so both stay on the ground.
        game.world.spawnEntity(new class_1542(game.world, 1.5, 1.0, 0.5, new class_1799(class_1802.field_8713, 64)));
        game.world.spawnEntity(new class_1542(game.world, 1.5, 1.0, 0.5, new class_1799(class_1802.field_8600, 5)));
        ticks(1);
        assertEquals(0, count(class_1802.field_8713), "64 worth 1 does not swap with 64 worth 1");
        assertEquals(0, count(class_1802.field_8600), "5 worth 10 does not beat 64 worth 1");
        assertEquals(27 * 64, count(FILLER));
        assertEquals(2, itemsOnGround().size());
    }

    @Test
    void aFullInventoryOfBetterStacksSpillsTheDrillDrop() {
        // Every slot outvalues the one filler the drill yields, so the block still breaks but its
        // drop is spilled as an item.
        fill(TOP_TIER);
        game.world.setBlockState(new class_2338(0, 1, 2), STONE);
        miner.setDrilling(true);
        ticks(1);
        assertTrue(game.world.method_8320(new class_2338(0, 1, 2)).method_26215());
        assertEquals("1 " + FILLER, itemsOnGround().get(0).method_6983().toString());
    }

    // Drill pitch.

    @Test
    void pitchSnapsToStepsAndClamps() {
        // 37 degrees lands on 2 steps, 30 degrees; 200 clamps to 90, the top of 6 steps;
        // adjustments stop at 6 and at -6.
        miner.setDrillPitchDegrees(37.0f);
        assertEquals(30.0f, miner.getDrillPitchDegrees());
        miner.setDrillPitchDegrees(200.0f);
        assertEquals(90.0f, miner.method_36455());
        miner.adjustDrillPitch(1);
        assertEquals(6, miner.getDrillPitchSteps());
        miner.adjustDrillPitch(-20);
        assertEquals(-6, miner.getDrillPitchSteps());

        class_11372 saved = new class_11372();
        // An out-of-range saved step count of 40 is clamped to 6 on load, and data holding only
        // the pitch leaves drilling off.
        saved.method_71465("DrillPitchSteps", 40);
        miner.load(new class_11368(saved));
        assertEquals(6, miner.getDrillPitchSteps());
        assertFalse(miner.isDrilling());
    }

    // Remote input: opposing keys cancel, sideways turns.

    @Test
    void sentInputFollowsTheHeldKeys() {
        startRemoteControl();
        // Forward and back held together cancel: after 10 ticks z is still exactly 0.5, then back
        // alone drives z below zero.
        game.client.field_1690.field_1894.press();
        game.client.field_1690.field_1881.press();
        ticks(10);
        assertEquals(0.5, miner.method_23321(), 1.0e-9);
        game.client.field_1690.field_1894.release();
        ticks(10);
        assertTrue(miner.method_23321() < 0.0, "back alone reverses");
        game.client.field_1690.field_1881.release();
        game.client.field_1690.field_1913.press();
        ticks(1);
        assertTrue(miner.method_36454() < 0.0f, "left turns");
    }

    // HUD: status cut-offs 0.85 / 0.60 / 0.35, colour cut-offs 0.66 / 0.33, range 172.8 blocks.

    @ParameterizedTest
    @CsvSource({"20, EXCELLENT, FF55FF55", "50, GOOD, FF55FF55", "65, GOOD, FFFFFF55", "100, WEAK, FFFFFF55",
            "114, CRITICAL, FFFFFF55", "150, CRITICAL, FFFF5555"})
    void hudStatusAndColourFollowTheDistance(int distance, String status, String colour) {
        // The miner is moved distance blocks from the player at z -3, giving a signal of 1 −
        // d/172.8: 20 gives 0.88, EXCELLENT; 65 gives 0.62, GOOD by status but under the 0.66
        // colour cut; 114 gives 0.34, CRITICAL yet above 0.33 so still yellow; 150 gives 0.13,
        // red.
        startRemoteControl();
        ticks(1);
        miner.method_5814(0.5, 1.0, -3.0 + distance);
        List<String> drawn = game.client.renderHud().drawn;
        assertEquals("text \"REMOTE LINK: " + status + "\" at 12,12 #" + colour, drawn.get(0));
        assertEquals("text \"" + distance + "m / 173m\" at 12,38 #FFFFFFFF", drawn.get(4));
    }

    @Test
    void hudShowsLostWhenTheMinerIsNotFound() {
        startRemoteControl();
        // An id that matches no entity reads as LOST, with an empty red bar from x 12 to 12 and
        // the full range as the distance.
        RemoteControlClientState.minerEntityId = -5;
        List<String> drawn = game.client.renderHud().drawn;
        assertEquals("text \"REMOTE LINK: LOST\" at 12,12 #FFFF5555", drawn.get(0));
        assertEquals("fill 12,24 to 12,34 #AAFF5555", drawn.get(3));
        assertEquals("text \"173m / 173m\" at 12,38 #FFFFFFFF", drawn.get(4));
    }

    // Drill: the slab ahead of the drill axis, and who is hurt.

    @Test
    void drillBreaksTheSlabAheadOnly() {
        // A 3 by 3 by 3 stone cube fills z 0 to 2 in front of the miner at z 0.5, with bedrock at
        // (1, 1, 1).
        for (int x = -1; x <= 1; x++) {
            for (int y = 1; y <= 3; y++) {
                for (int z = 0; z <= 2; z++) {
                    game.world.setBlockState(new class_2338(x, y, z), STONE);
                }
            }
        }
        game.world.setBlockState(new class_2338(1, 1, 1), BEDROCK);
        miner.setDrilling(true);
        ticks(1);
        // One tick clears the 9 blocks at z 2 and 8 at z 1, everything but the bedrock, storing 17
        // filler; the layer at z 0, behind the axis, is kept.
        for (int x = -1; x <= 1; x++) {
            for (int y = 1; y <= 3; y++) {
                assertFalse(game.world.method_8320(new class_2338(x, y, 0)).method_26215(), "behind the axis stays");
                assertEquals(x == 1 && y == 1, !game.world.method_8320(new class_2338(x, y, 1)).method_26215());
                assertTrue(game.world.method_8320(new class_2338(x, y, 2)).method_26215());
            }
        }
        assertEquals(17, count(FILLER));
    }

    @Test
    void drillSkipsPlayersPassesDragonDamageToTheOwnerAndHitsBlazesTwice() {
        // Both get 200 health, so each loss reads against 200.
        FabricDefaultAttributeRegistry.register(class_1545.TYPE, class_1308.method_26828().method_26868(class_5134.field_23716, 200.0));
        FabricDefaultAttributeRegistry.register(class_1510.TYPE, class_1308.method_26828().method_26868(class_5134.field_23716, 200.0));
        class_1545 blaze = class_1545.TYPE.create(game.world);
        class_1510 dragon = class_1510.TYPE.create(game.world);
        // The dragon's body sits far off at z 30; only its part stands in the slab, beside the
        // blaze and the player at z 2.
        dragon.method_5814(0.5, 1.0, 30.0);
        class_1508 part = new class_1508(dragon);
        blaze.method_5814(0.5, 1.0, 2.0);
        part.method_5814(0.5, 1.0, 2.0);
        game.player.method_5814(0.5, 1.0, 2.0);
        List.of(blaze, dragon, part).forEach(game.world::spawnEntity);
        miner.setDrilling(true);
        ticks(1);
        // The blaze loses 80, two hits of 40, the dragon loses 100 through its part, and the
        // player is not hurt.
        assertEquals(120.0f, blaze.getHealth());
        assertEquals(100.0f, dragon.getHealth());
        assertEquals(20.0f, game.player.getHealth());
    }

    // Remote control: its ends, its chunks, and who may use it.

    @ParameterizedTest
    @ValueSource(strings = {"offline", "dead", "other world", "miner removed"})
    void remoteControlEnds(String reason) {
        startRemoteControl();
        // Each case breaks one condition that control needs, and one tick is enough for the server
        // to end control and free every forced chunk.
        switch (reason) {
            case "offline" -> game.server.method_3760().players.remove(game.player);
            case "dead" -> game.player.method_64397(game.world, game.world.method_48963().method_48812(miner), 100.0f);
            case "other world" -> game.player.world = new class_3218(game.server);
            default -> miner.method_31472();
        }
        ticks(1);
        assertFalse(miner.isRemoteControlled());
        assertTrue(game.world.forcedChunks.isEmpty());
        // Offline leaves the client state active because that controller can no longer be told; in
        // every other case the client is told.
        assertEquals(reason.equals("offline"), RemoteControlClientState.active, "only a reachable controller is told");
    }

    @Test
    void forcedChunksFollowTheMiner() {
        startRemoteControl();
        // At (-0.5, 20.5) the miner is in chunk (-1, 1), so the square is x -2 to 0 and z 0 to 2:
        // corners (-2, 0) and (0, 2) are in, and (1, 1) is out.
        miner.method_5814(-0.5, 1.0, 20.5);
        ticks(1);
        assertEquals(9, game.world.forcedChunks.size());
        assertTrue(game.world.forcedChunks.containsAll(List.of(List.of(-2, 0), List.of(0, 2))));
        assertFalse(game.world.forcedChunks.contains(List.of(1, 1)));
        // Sneak-use with field_8600 ends control and frees the chunks.
        use(class_1802.field_8600, true);
        assertFalse(miner.isRemoteControlled());
        assertTrue(game.world.forcedChunks.isEmpty());
    }

    @Test
    void takingASecondMinerReleasesTheFirstAndDrivesTheSecond() {
        MinerEntity first = miner;
        startRemoteControl();
        // A second miner, at z 10.5, is taken while the first is still controlled.
        miner = (MinerEntity) game.summon("evretra:miner", 0.5, 1.0, 10.5);
        startRemoteControl();
        game.client.field_1690.field_1894.press();
        ticks(10);
        // The first is released and ignores forward, staying at exactly 0.5, while the second
        // passes z 11.
        assertFalse(first.isRemoteControlled());
        assertEquals(0.5, first.method_23321(), 1.0e-9);
        assertTrue(miner.method_23321() > 11.0);
    }

    @Test
    void anotherPlayerCannotTakeStopOrRideAControlledMiner() {
        startRemoteControl();
        class_3222 other = new class_3222(game.world);
        game.world.spawnEntity(other);
        game.server.method_3760().players.add(other);
        // The other player tries field_8600 without and then with sneaking, then an empty hand;
        // none of these takes, stops or mounts the miner.
        for (boolean sneaking : new boolean[] {false, true}) {
            other.sneaking = sneaking;
            other.setStackInHand(class_1268.field_5808, new class_1799(class_1802.field_8600, 1));
            miner.method_5992(other, class_1268.field_5808);
        }
        other.sneaking = false;
        other.setStackInHand(class_1268.field_5808, class_1799.field_8037);
        miner.method_5992(other, class_1268.field_5808);
        assertTrue(miner.isControlledBy(game.player));
        assertFalse(miner.isControlledBy(other));
        assertNull(other.method_5854());
    }

    @Test
    void receiversIgnoreAPlayerWhoControlsNoMiner() {
        // With no miner under control, the drill, pitch and summon keys and the raw toggle and
        // input payloads are all ignored, so every checked value on the miner is unchanged after 5
        // ticks.
        press(ModKeyBindings.TOGGLE_DRILL);
        press(ModKeyBindings.DRILL_PITCH_UP);
        press(ModKeyBindings.TOGGLE_SUMMON);
        ClientPlayNetworking.send(new ToggleRemoteControlPayload());
        ClientPlayNetworking.send(new RemoteControlInputPayload(1.0f, 0.0f));
        ticks(5);
        assertFalse(miner.isDrilling());
        assertEquals(0, miner.getDrillPitchSteps());
        assertFalse(miner.isSummoning());
        assertFalse(miner.isRemoteControlled());
        assertEquals(0.5, miner.method_23321(), 1.0e-9);
    }
}
