/*
 * Overwrites keyboard movement input with fixed constants while the remote-control client flag is
 * on.
 */
package com.Evretra.miner.mixin.client;

import com.Evretra.miner.client.RemoteControlClientState;

import net.minecraft.class_10185;
import net.minecraft.class_241;
import net.minecraft.class_743;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_743.class)
public abstract class KeyboardInputMixin {

    /**
     * Injecting at the tail lets the override replace whatever the vanilla tick just read from the
     * keys; with the flag off, input passes through untouched.
     */
    @Inject(method = "method_3129", at = @At("TAIL"))
    private void freezeMovement(CallbackInfo ci) {
        if (!RemoteControlClientState.active) {
            return;
        }
        InputAccessor self = (InputAccessor) this;
        self.evretra$setPlayerInput(class_10185.field_54098);
        self.evretra$setMovementVector(class_241.field_1340);
    }
}
