/*
 * Each test drives one feature end to end with the player's own inputs (client keys, item use on
 * the miner and game ticks), then reads the miner, the world and the static client state. A key
 * press is held for one tick, and its effect is already visible on the server when press returns.
 * Assertions are exact where the mod's numbers are fixed, such as 15 degrees per pitch step.
 */
package com.Evretra.miner;

import static org.junit.jupiter.api.Assertions.*;

import com.Evretra.miner.client.RemoteControlClientState;
import com.Evretra.miner.entity.custom.MinerEntity;
import com.Evretra.miner.network.AdjustDrillPitchPayload;
import com.Evretra.miner.network.RemoteControlInputPayload;
import com.Evretra.miner.network.RemoteControlStatePayload;
import com.Evretra.miner.network.ToggleDrillPayload;
import com.Evretra.miner.network.ToggleRemoteControlPayload;
import com.Evretra.miner.network.ToggleSummonPayload;
import com.Evretra.miner.screen.MinerScreenHandler;
import com.Evretra.miner.util.ModKeyBindings;

import java.util.List;
import java.util.stream.Collectors;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_10042;
import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3917;
import net.minecraft.class_4587;
import net.minecraft.class_5134;
import net.minecraft.class_5617;
import net.minecraft.class_5619;
import net.minecraft.class_583;
import net.minecraft.class_7923;
import net.minecraft.class_922;
import net.minecraft.class_9129;

import org.joml.Vector3f;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

/** One test for each job the mod offers, driven as a player drives it. */
class JobsTest extends GameTestBase {

    @Test
    void loadRegistersTypeAttributesPayloadsAndKeys() {
        // Confirms what booting registered: the type under evretra:miner, its size, default
        // attributes read back from a live miner, one codec per payload, the key bindings and a
        // renderer factory.
        assertSame(Evretra.MINER, class_7923.field_41177.get(class_2960.method_60655("evretra", "miner")));
        assertEquals(1.5f, Evretra.MINER.width);
        assertEquals(1.5f, Evretra.MINER.height);
        // field_23716 is 200, the same full health that getHealth reports for a fresh miner.
        assertEquals(200.0, miner.method_45325(class_5134.field_23716));
        assertEquals(0.35, miner.method_45325(class_5134.field_23719));
        assertEquals(10.0, miner.method_45325(class_5134.field_23721));
        assertEquals(1.0, miner.method_45325(class_5134.field_47761));

        // Each payload type is registered with a codec that carries its fields in order.
        assertEquals(new ToggleDrillPayload(), PayloadTypeRegistry.transfer(PayloadTypeRegistry.playC2S(), new ToggleDrillPayload()));
        assertEquals(new ToggleSummonPayload(), PayloadTypeRegistry.transfer(PayloadTypeRegistry.playC2S(), new ToggleSummonPayload()));
        assertEquals(new ToggleRemoteControlPayload(), PayloadTypeRegistry.transfer(PayloadTypeRegistry.playC2S(), new ToggleRemoteControlPayload()));
        assertEquals(new AdjustDrillPitchPayload(-1), PayloadTypeRegistry.transfer(PayloadTypeRegistry.playC2S(), new AdjustDrillPitchPayload(-1)));
        assertEquals(new RemoteControlInputPayload(1.0f, -1.0f),
                PayloadTypeRegistry.transfer(PayloadTypeRegistry.playC2S(), new RemoteControlInputPayload(1.0f, -1.0f)));
        assertEquals(new RemoteControlStatePayload(true, false, 42),
                PayloadTypeRegistry.transfer(PayloadTypeRegistry.playS2C(), new RemoteControlStatePayload(true, false, 42)));
        // The round trips above pass whatever the field order, since encoder and decoder share it;
        // this pins the wire layout itself as two booleans then an int, in record order.
        class_9129 wire = new class_9129();
        RemoteControlStatePayload.CODEC.encode(wire, new RemoteControlStatePayload(false, true, 7));
        wire.flip();
        assertEquals(List.of(false, true, 7), List.of(wire.readBoolean(), wire.readBoolean(), wire.readInt()));

        // Bindings are listed in registration order, so a key added anywhere but last changes this
        // list.
        assertEquals(List.of(GLFW.GLFW_KEY_M, GLFW.GLFW_KEY_UP, GLFW.GLFW_KEY_DOWN, GLFW.GLFW_KEY_B, GLFW.GLFW_KEY_V),
                KeyBindingHelper.KEY_BINDINGS.stream().map(key -> key.code).collect(Collectors.toList()));
        KeyBindingHelper.KEY_BINDINGS.forEach(key -> assertEquals(class_2960.method_60655("evretra", "miner"), key.category.id()));
        assertNotNull(class_5619.FACTORIES.get(Evretra.MINER));
    }

    @Test
    void summonedMinerIsPersistentAndTakesNoDamage() {
        // A hit worth 50 from the player is refused, and health stays at the full 200.
        assertTrue(miner.method_17326());
        assertFalse(miner.method_5974(1.0e6));
        assertFalse(miner.method_64397(game.world, game.world.method_48963().method_48802(game.player), 50.0f));
        assertEquals(200.0f, miner.getHealth());
    }

    @Test
    void riderDrivesTheMinerAndIsShielded() {
        use(null, false);
        assertSame(miner, game.player.method_5854());
        // Two steps of 15 degrees give 30, which the rider's own pitch then matches.
        miner.adjustDrillPitch(2);
        game.client.field_1690.field_1894.press();
        ticks(10);
        assertTrue(miner.method_23321() > 0.9, "forward moves along yaw 0, +z");
        assertTrue(miner.method_23318() > 1.0, "a pitched drill climbs");
        assertEquals(30.0f, game.player.method_36455());

        game.client.field_1690.field_1894.release();
        // One tick of the sideways key already turns the miner to a negative yaw, and the rider's
        // head yaw is copied exactly.
        press(game.client.field_1690.field_1913);
        assertTrue(miner.method_36454() < 0.0f, "sideways input turns");
        assertEquals(miner.method_36454(), game.player.headYaw);

        class_3218 world = game.world;
        // The same 5-point hit from the miner is refused while the player rides and lands once
        // method_5848 dismounts them, so the shield depends on riding.
        assertFalse(game.player.method_64397(world, world.method_48963().method_48812(miner), 5.0f));
        assertEquals(20.0f, game.player.getHealth());
        game.player.method_5848();
        assertTrue(game.player.method_64397(world, world.method_48963().method_48812(miner), 5.0f));
    }

    @Test
    void sneakingUseOpensTheInventory() {
        // Sneak-use with an empty hand opens a three-row, 27-slot menu whose inventory is the
        // miner itself.
        use(null, true);
        MinerScreenHandler menu = assertInstanceOf(MinerScreenHandler.class, game.player.currentScreenHandler);
        assertSame(class_3917.field_17326, menu.type);
        assertEquals(3, menu.rows);
        assertSame(miner, menu.inventory);
        assertEquals(27, menu.inventory.method_5439());
        assertEquals("container.evretra.miner", game.player.screenTitle.key());
        assertTrue(menu.method_7597(game.player));
        // At z 9 the player is 8.5 blocks from the miner, far enough that method_7597 turns false.
        game.player.method_5814(0.5, 1.0, 9.0);
        assertFalse(menu.method_7597(game.player));
    }

    @Test
    void drillKeyBreaksStoresAndHurts() {
        // The stone at z 2 and the mob at z 2.5 both lie ahead of the miner at z 0.5; one drilling
        // tick breaks the block, stores its single drop and takes the mob from 100 to 60, a
        // 40-point hit.
        use(null, false);
        game.world.setBlockState(new class_2338(0, 1, 2), STONE);
        // A plain mob type at 0.6 by 1.8, given 100 health through the attribute registry so that
        // the damage can be read off.
        class_1299<class_1308> mobType = new class_1299<>(class_1308::new, 0.6f, 1.8f);
        FabricDefaultAttributeRegistry.register(mobType, class_1308.method_26828().method_26868(class_5134.field_23716, 100.0));
        class_1308 mob = mobType.create(game.world);
        mob.method_5814(0.5, 1.0, 2.5);
        game.world.spawnEntity(mob);

        press(ModKeyBindings.TOGGLE_DRILL);
        assertTrue(miner.isDrilling());
        assertTrue(game.world.method_8320(new class_2338(0, 1, 2)).method_26215());
        assertEquals(1, count(class_1802.field_20391));
        assertEquals(60.0f, mob.getHealth());
        assertSame(game.player, mob.method_6081().attacker(), "the rider is credited");

        press(ModKeyBindings.TOGGLE_DRILL);
        assertFalse(miner.isDrilling());
    }

    @Test
    void pitchKeysStepTheDrill() {
        use(null, false);
        // Each press moves one step of 15 degrees: up twice gives 2 steps and an entity pitch of
        // 30, then down once leaves 15.
        press(ModKeyBindings.DRILL_PITCH_UP);
        press(ModKeyBindings.DRILL_PITCH_UP);
        assertEquals(2, miner.getDrillPitchSteps());
        assertEquals(30.0f, miner.method_36455());
        press(ModKeyBindings.DRILL_PITCH_DOWN);
        assertEquals(15.0f, miner.getDrillPitchDegrees());
    }

    @Test
    void summonKeyFliesTheMinerToThePlayer() {
        // Summon only acts for a player who controls a miner, so control starts first; summoning
        // also turns the drill on.
        startRemoteControl();
        // The player stands at z 12, 11.5 blocks from the miner.
        game.player.method_5814(0.5, 1.0, 12.0);
        press(ModKeyBindings.TOGGLE_SUMMON);
        assertTrue(miner.isSummoning());
        assertTrue(miner.isDrilling());
        ticks(200);
        double distance = Math.sqrt(miner.method_5858(game.player));
        assertTrue(distance < 2.0, "miner came to the player, at " + distance);
        // Twenty more ticks leave the distance within 1e-9, so the miner stops near the player
        // rather than circling or pushing on.
        ticks(20);
        assertEquals(distance, Math.sqrt(miner.method_5858(game.player)), 1.0e-9, "and holds still");

        // A second press ends the summon and switches the drill back off.
        press(ModKeyBindings.TOGGLE_SUMMON);
        assertFalse(miner.isSummoning());
        assertFalse(miner.isDrilling());
    }

    @Test
    void remoteControlDrivesTheMinerFromAfar() {
        press(game.client.field_1690.field_1832);
        // The player rides first, so starting control must also dismount them.
        use(null, false);
        startRemoteControl();
        assertNull(game.player.method_5854(), "the rider is dismounted");
        assertTrue(miner.isRemoteControlled());
        // Nine is the 3 by 3 square of chunks centred on the miner's chunk.
        assertEquals(9, game.world.forcedChunks.size());
        assertTrue(RemoteControlClientState.active);
        assertFalse(RemoteControlClientState.minerPov);
        assertEquals(miner.method_5628(), RemoteControlClientState.minerEntityId);

        // Held forward reaches the miner, which passes z 2 in 20 ticks, while the player's own
        // input reads no movement and no forward, and field_6250 on the server is 0.
        game.client.field_1690.field_1894.press();
        ticks(20);
        assertTrue(miner.method_23321() > 2.0);
        assertEquals(0.0f, game.client.field_1724.input.getMovementVector().y(), "the player's own walk is frozen");
        assertFalse(game.client.field_1724.input.getPlayerInput().forward());
        assertEquals(0.0f, game.player.field_6250, "and reaches the player as 0");
        game.client.field_1690.field_1894.release();

        // The POV key swaps the camera to the miner and back to the player.
        press(ModKeyBindings.TOGGLE_REMOTE_POV);
        assertSame(miner, game.client.getCameraEntity());
        press(ModKeyBindings.TOGGLE_REMOTE_POV);
        assertSame(game.client.field_1724, game.client.getCameraEntity());

        // Sneak ends control in two stages: a client tick alone clears the client state, and only
        // the next server tick releases the miner and its forced chunks.
        game.client.field_1690.field_1832.press();
        game.client.tick();
        assertFalse(RemoteControlClientState.active, "the client stops at once");
        game.server.tick();
        assertFalse(miner.isRemoteControlled());
        assertTrue(game.world.forcedChunks.isEmpty());
        // A later sneak press reaches the player's input again, so the freeze lasts only as long
        // as control does.
        game.client.field_1690.field_1832.press();
        game.tick();
        game.client.field_1690.field_1832.release();
        assertTrue(game.client.field_1724.input.getPlayerInput().sneak(), "input flows again after control");
    }

    @Test
    void hudShowsTheLink() {
        // The player at z -3 and the miner at z 0.5 are 3.5 blocks apart, shown as 4m of 173m
        // (172.8). The bar spans 140 pixels from x 12 to 152 inside a one-pixel frame, and its
        // fill covers 140 × (1 − 3.5/172.8) ≈ 137.2 of them, drawn to 149.
        startRemoteControl();
        ticks(1);
        List<String> drawn = game.client.renderHud().drawn;
        assertEquals(List.of(
                "text \"REMOTE LINK: EXCELLENT\" at 12,12 #FF55FF55",
                "fill 11,23 to 153,35 #AA000000",
                "fill 12,24 to 152,34 #AA333333",
                "fill 12,24 to 149,34 #AA55FF55",
                "text \"4m / 173m\" at 12,38 #FFFFFFFF"), drawn);
        // Stopping with the client given clears the HUD entirely.
        RemoteControlClientState.stop(game.client);
        assertTrue(game.client.renderHud().drawn.isEmpty());
    }

    @Test
    void nearbyItemsArePickedUp() {
        // An item entity one block to the side is taken whole within one tick and removed from the
        // world.
        class_1542 item = new class_1542(game.world, 1.5, 1.0, 0.5, new class_1799(class_1802.field_8477, 3));
        game.world.spawnEntity(item);
        ticks(1);
        assertEquals(3, count(class_1802.field_8477));
        assertTrue(item.method_31481());
    }

    @Test
    void drillStatePitchAndInventorySurviveASave() {
        // Control is active while saving, so the load can show forced chunks being released.
        startRemoteControl();
        miner.setDrilling(true);
        miner.adjustDrillPitch(-3);
        miner.method_5447(4, new class_1799(class_1802.field_8620, 5));
        class_11372 saved = new class_11372();
        miner.save(saved);

        MinerEntity loaded = Evretra.MINER.create(game.world);
        loaded.load(new class_11368(saved));
        assertTrue(loaded.isDrilling());
        // -3 steps load back as an entity pitch of -45, 3 × 15 below level.
        assertEquals(-3, loaded.getDrillPitchSteps());
        assertEquals(-45.0f, loaded.method_36455());
        assertEquals("5 " + class_1802.field_8620, loaded.method_5438(4).toString());
        assertTrue(game.world.forcedChunks.isEmpty(), "chunks that control forced are released on load");
    }

    @Test
    @SuppressWarnings("unchecked")
    void renderTiltsModelAndRiderAndPicksAnimations() {
        // Two steps tilt the rendered model 30 degrees about x.
        miner.adjustDrillPitch(2);
        GeoEntityRenderer<MinerEntity, ?> renderer =
                (GeoEntityRenderer<MinerEntity, ?>) ((class_5617<MinerEntity>) class_5619.FACTORIES.get(Evretra.MINER)).create(new class_5617.class_5618());
        assertEquals(30.0, Math.toDegrees(renderer.render(miner, 1.0f).matrix.getEulerAnglesXYZ(new Vector3f()).x), 1.0e-3);

        var controllers = miner.getAnimatableInstanceCache().getManager().controllers;
        assertNull(controllers.get("movement_controller").run());
        assertNull(controllers.get("drilling_controller").run());
        // A velocity of +0.2 on z at yaw 0 picks move_forward, and turning the drill on picks
        // drilling.
        miner.method_18800(0.0, 0.0, 0.2);
        miner.setDrilling(true);
        assertEquals("move_forward LOOP", controllers.get("movement_controller").run().toString());
        assertEquals("drilling LOOP", controllers.get("drilling_controller").run().toString());
        // Backward on z with +0.1 on x picks move_backward_left, so the clip name follows the sign
        // of both axes.
        miner.method_18800(0.1, 0.0, -0.2);
        assertEquals("move_backward_left LOOP", controllers.get("movement_controller").run().toString());

        // Once mounted, the player's model is tilted by the same 30 degrees as the miner's.
        use(null, false);
        class_922<class_1657, class_10042, class_583<class_10042>> playerRenderer = new class_922<>(new class_5617.class_5618());
        class_10042 state = new class_10042();
        playerRenderer.method_62355(game.player, state, 1.0f);
        class_4587 matrices = new class_4587();
        playerRenderer.method_4058(state, matrices, 0.0f, 1.0f);
        assertEquals(30.0, Math.toDegrees(matrices.matrix.getEulerAnglesXYZ(new Vector3f()).x), 1.0e-3);
    }
}
