/*
 * Tilts any living entity that rides a MinerEntity by the miner's drill pitch. While the render
 * state is filled, the pitch of the entity's current vehicle is stored on the state. After the
 * body transforms are set up, that stored value is applied as an extra rotation.
 */
package com.Evretra.miner.mixin.client;

import com.Evretra.miner.entity.custom.MinerEntity;
import com.Evretra.miner.util.MinerRidePitchState;

import net.minecraft.class_10042;
import net.minecraft.class_1309;
import net.minecraft.class_4587;
import net.minecraft.class_583;
import net.minecraft.class_7833;
import net.minecraft.class_922;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_922.class)
public abstract class LivingEntityRendererMixin<T extends class_1309, S extends class_10042, M extends class_583<? super S>> {

    @Inject(
            method = "method_62355(Lnet/minecraft/class_1309;Lnet/minecraft/class_10042;F)V",
            at = @At("TAIL")
    )
    private void evretra$storeMinerRidePitch(T entity, S state, float partialTick, CallbackInfo ci) {
        if (state instanceof MinerRidePitchState pitchState) {
            // Resetting to 0 on each update ties the stored value to this update alone, so it
            // never keeps a pitch from an earlier ride.
            float pitch = 0.0F;
            if (entity.method_5854() instanceof MinerEntity miner) {
                pitch = miner.getDrillPitchDegrees();
            }
            pitchState.evretra$setMinerRidePitch(pitch);
        }
    }

    @Inject(
            method = "method_4058(Lnet/minecraft/class_10042;Lnet/minecraft/class_4587;FF)V",
            at = @At("TAIL")
    )
    private void evretra$applyMinerRidePitch(S state, class_4587 matrices, float bodyYaw, float baseHeight, CallbackInfo ci) {
        if (state instanceof MinerRidePitchState pitchState) {
            float pitch = pitchState.evretra$getMinerRidePitch();
            // A pitch of 0 skips the rotation, so entities not riding a miner keep their normal
            // pose.
            if (pitch != 0.0F) {
                matrices.method_22907(class_7833.field_40714.rotationDegrees(pitch));
            }
        }
    }
}
