/*
 * Registers the miner entity type with its default attributes, six payload types, and server
 * receivers for the five payloads that go client-to-server. Each receiver runs its body through
 * context.server().execute. It looks for a MinerEntity whose isControlledBy returns true for the
 * sending player among the results of world.method_8390, using the same 1024.0 argument each time,
 * and calls one method on it. The drill and pitch handlers first take the player's method_5854
 * result when it is a MinerEntity, summon picks the match with the smallest method_5858 value, and
 * the remote handlers take the first match. When no miner is found, each handler does nothing.
 */
package com.Evretra.miner;

import com.Evretra.miner.entity.custom.MinerEntity;
import com.Evretra.miner.network.AdjustDrillPitchPayload;
import com.Evretra.miner.network.RemoteControlInputPayload;
import com.Evretra.miner.network.RemoteControlStatePayload;
import com.Evretra.miner.network.ToggleDrillPayload;
import com.Evretra.miner.network.ToggleRemoteControlPayload;
import com.Evretra.miner.network.ToggleSummonPayload;

import java.util.Comparator;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_5321;
import net.minecraft.class_7923;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Common entry point. The static MINER_KEY and MINER are built when the class loads, before
 * onInitialize runs.
 */
public class Evretra implements ModInitializer {
    public static final String MOD_ID = "evretra";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    /**
     * The same key is given to the registry call and to the builder's method_5905, so the
     * registered entry and the type carry one id, "evretra:miner".
     */
    public static final class_5321<class_1299<?>> MINER_KEY = class_5321.method_29179(
        class_7923.field_41177.method_46765(),
        class_2960.method_60655(MOD_ID, "miner")
    );
    /**
     * Built and registered in the static initializer, so MINER is already a registered type when
     * onInitialize passes it to the attribute registry and when EvretraClient hands it to
     * class_5619.
     */
    public static final class_1299<MinerEntity> MINER = class_2378.method_39197(
        class_7923.field_41177,
        MINER_KEY,
        class_1299.class_1300.method_5903(MinerEntity::new, class_1311.field_17715)
            .method_17687(1.5f, 1.5f)
            .method_5905(MINER_KEY)
    );

    @Override
    public void onInitialize() {
        FabricDefaultAttributeRegistry.register(MINER, MinerEntity.createAttributes());
        // Five payloads go client-to-server and get receivers below. RemoteControlStatePayload is
        // server-to-client and is handled in EvretraClient.
        PayloadTypeRegistry.playC2S().register(ToggleDrillPayload.ID, ToggleDrillPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(AdjustDrillPitchPayload.ID, AdjustDrillPitchPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(ToggleSummonPayload.ID, ToggleSummonPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(RemoteControlInputPayload.ID, RemoteControlInputPayload.CODEC);
        // The only server-to-client type; it is registered in this common initializer so both
        // sides share its codec, and EvretraClient holds its receiver.
        PayloadTypeRegistry.playS2C().register(RemoteControlStatePayload.ID, RemoteControlStatePayload.CODEC);
        PayloadTypeRegistry.playC2S().register(ToggleRemoteControlPayload.ID, ToggleRemoteControlPayload.CODEC);

        ServerPlayNetworking.registerGlobalReceiver(ToggleDrillPayload.ID, (payload, context) -> {
            context.server().execute(() -> {
                class_3218 world = context.player().method_51469();
                MinerEntity miner;
                // Riding takes priority and is not checked with isControlledBy; the
                // controlled-miner search is used only otherwise.
                if (context.player().method_5854() instanceof MinerEntity ridingMiner) {
                    miner = ridingMiner;
                } else {
                    // findFirst follows list order, so with two controlled miners the one toggled
                    // is whichever method_8390 lists first, not the closest.
                    miner = world.method_8390(
                            MinerEntity.class,
                            context.player().method_5829().method_1014(1024.0),
                            entity -> entity.isControlledBy(context.player())
                        ).stream()
                        .findFirst()
                        .orElse(null);
                }

                if (miner != null) {
                    // A plain flip of isDrilling, so each payload is one toggle and two payloads
                    // handled in a row leave the state unchanged.
                    miner.setDrilling(!miner.isDrilling());
                }
            });
        });

        ServerPlayNetworking.registerGlobalReceiver(AdjustDrillPitchPayload.ID, (payload, context) -> {
            context.server().execute(() -> {
                class_3218 world = context.player().method_51469();
                MinerEntity miner;
                // Same miner choice as the drill handler: the ridden MinerEntity, else the first
                // controlled one.
                if (context.player().method_5854() instanceof MinerEntity ridingMiner) {
                    miner = ridingMiner;
                } else {
                    miner = world.method_8390(
                            MinerEntity.class,
                            context.player().method_5829().method_1014(1024.0),
                            entity -> entity.isControlledBy(context.player())
                        ).stream()
                        .findFirst()
                        .orElse(null);
                }

                if (miner != null) {
                    // delta arrives as sent; EvretraClient sends 1 per pitch-up press and -1 per
                    // pitch-down press.
                    miner.adjustDrillPitch(payload.delta());
                }
            });
        });

        ServerPlayNetworking.registerGlobalReceiver(ToggleSummonPayload.ID, (payload, context) -> {
            context.server().execute(() -> {
                class_3218 world = context.player().method_51469();
                // Ignores riding and picks the controlled miner with the smallest method_5858 to
                // the player; with two at 9.0 and 100.0, the one at 9.0 is chosen.
                MinerEntity miner = world.method_8390(
                        MinerEntity.class,
                        context.player().method_5829().method_1014(1024.0),
                        entity -> entity.isControlledBy(context.player())
                    ).stream()
                    .min(Comparator.comparingDouble(entity -> entity.method_5858(context.player())))
                    .orElse(null);

                if (miner == null) {
                    return;
                }

                // A second press cancels: a summoning miner is cleared, and any other gets the
                // player as its target.
                if (miner.isSummoning()) {
                    miner.clearSummonTarget();
                } else {
                    miner.setSummonTarget(context.player());
                }
            });
        });

        ServerPlayNetworking.registerGlobalReceiver(RemoteControlInputPayload.ID, (payload, context) -> {
            context.server().execute(() -> {
                class_3218 world = context.player().method_51469();
                // Arrives once per client tick while remote control is active; with no controlled
                // miner, ifPresent drops the payload.
                world.method_8390(
                        MinerEntity.class,
                        context.player().method_5829().method_1014(1024.0),
                        entity -> entity.isControlledBy(context.player())
                    ).stream()
                    .findFirst()
                    .ifPresent(miner -> miner.setRemoteInput(payload));
            });
        });

        ServerPlayNetworking.registerGlobalReceiver(ToggleRemoteControlPayload.ID, (payload, context) -> {
            context.server().execute(() -> {
                class_3218 world = context.player().method_51469();
                MinerEntity miner = world.method_8390(
                        MinerEntity.class,
                        context.player().method_5829().method_1014(1024.0),
                        entity -> entity.isControlledBy(context.player())
                    ).stream()
                    .findFirst()
                    .orElse(null);

                if (miner == null) {
                    return;
                }

                // The same payload both starts and ends control; which one happens depends on
                // isRemoteControlled here, not on the client's active flag.
                if (miner.isRemoteControlled()) {
                    miner.stopRemoteControl();
                } else {
                    miner.startRemoteControl(context.player());
                }
            });
        });
	}
}
