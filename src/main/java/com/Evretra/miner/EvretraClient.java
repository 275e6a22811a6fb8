/*
 * Sets up the client: the miner renderer, key bindings, the remote-control HUD, a receiver that
 * copies RemoteControlStatePayload into RemoteControlClientState, and a tick handler. At the end
 * of each client tick, the handler turns queued key presses into payloads and handles the local
 * view switch and the sneak exit. While control is active, it also sends axis input and reapplies
 * the camera.
 */
package com.Evretra.miner;

import com.Evretra.miner.client.RemoteControlClientState;
import com.Evretra.miner.client.RemoteControlHudOverlay;
import com.Evretra.miner.entity.client.MinerRenderer;
import com.Evretra.miner.network.AdjustDrillPitchPayload;
import com.Evretra.miner.network.RemoteControlInputPayload;
import com.Evretra.miner.network.RemoteControlStatePayload;
import com.Evretra.miner.network.ToggleDrillPayload;
import com.Evretra.miner.network.ToggleRemoteControlPayload;
import com.Evretra.miner.network.ToggleSummonPayload;
import com.Evretra.miner.util.ModKeyBindings;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_5619;

public class EvretraClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		class_5619.method_32173(Evretra.MINER, MinerRenderer::new);
        ModKeyBindings.register();
        // tickDelta is ignored; the overlay itself draws nothing unless remote control is active.
        HudRenderCallback.EVENT.register((drawContext, tickDelta) -> RemoteControlHudOverlay.render(drawContext));

        // The fields are written before applyCamera because it reads all three; the copy runs
        // through context.client().execute.
        ClientPlayNetworking.registerGlobalReceiver(RemoteControlStatePayload.ID, (payload, context) -> {
            context.client().execute(() -> {
                RemoteControlClientState.active = payload.active();
                RemoteControlClientState.minerPov = payload.minerPov();
                RemoteControlClientState.minerEntityId = payload.minerEntityId();
                RemoteControlClientState.applyCamera(context.client());
            });
        });

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Nothing is consumed while field_1724 is null, so presses stay queued until it is
            // set.
            if (client.field_1724 == null) {
                return;
            }

            // One payload per queued press: two presses in a tick send two toggles.
            while (ModKeyBindings.TOGGLE_DRILL.method_1436()) {
                ClientPlayNetworking.send(new ToggleDrillPayload());
            }

            while (ModKeyBindings.DRILL_PITCH_UP.method_1436()) {
                ClientPlayNetworking.send(new AdjustDrillPitchPayload(1));
            }

            while (ModKeyBindings.DRILL_PITCH_DOWN.method_1436()) {
                ClientPlayNetworking.send(new AdjustDrillPitchPayload(-1));
            }

            while (ModKeyBindings.TOGGLE_SUMMON.method_1436()) {
                ClientPlayNetworking.send(new ToggleSummonPayload());
            }

            while (ModKeyBindings.TOGGLE_REMOTE_POV.method_1436()) {
                // Switching view never contacts the server; presses made while inactive are
                // consumed and ignored.
                if (RemoteControlClientState.active) {
                    RemoteControlClientState.minerPov = !RemoteControlClientState.minerPov;
                    RemoteControlClientState.applyCamera(client);
                }
            }

            // The client stops locally without waiting for a state payload. The return also skips
            // sending input on the tick of the toggle. Sneak presses made while inactive are
            // drained too, so a stale one cannot end control on its first active tick.
            boolean sneakPressed = false;
            while (client.field_1690.field_1832.method_1436()) {
                sneakPressed = true;
            }
            if (RemoteControlClientState.active && sneakPressed) {
                ClientPlayNetworking.send(new ToggleRemoteControlPayload());
                RemoteControlClientState.stop(client);
                return;
            }

            // Input is sent on every active tick, not only on change, and applyCamera is rerun so
            // the miner view takes over once method_8469 returns an entity for minerEntityId.
            if (RemoteControlClientState.active) {
                ClientPlayNetworking.send(new RemoteControlInputPayload(
                    getAxis(client.field_1690.field_1894.method_1434(), client.field_1690.field_1881.method_1434()),
                    getAxis(client.field_1690.field_1913.method_1434(), client.field_1690.field_1849.method_1434())
                ));
                RemoteControlClientState.applyCamera(client);
            }
        });
	}

    /**
     * Turns two key states into one axis: only positive gives 1.0, only negative gives -1.0, and
     * both or neither give 0.0, so opposing keys cancel.
     */
    private static float getAxis(boolean positive, boolean negative) {
        if (positive == negative) {
            return 0.0f;
        }

        return positive ? 1.0f : -1.0f;
    }

}
