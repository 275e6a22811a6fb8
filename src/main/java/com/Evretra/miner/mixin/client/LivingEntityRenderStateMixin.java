/*
 * Adds a miner ride pitch float to each living-entity render state, exposed through
 * MinerRidePitchState so the renderer mixin can carry the pitch from state capture to pose setup.
 */
package com.Evretra.miner.mixin.client;

import com.Evretra.miner.util.MinerRidePitchState;

import net.minecraft.class_10042;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(class_10042.class)
public class LivingEntityRenderStateMixin implements MinerRidePitchState {
    @Unique
    private float evretra$minerRidePitch = 0.0F;

    @Override
    public float evretra$getMinerRidePitch() {
        return evretra$minerRidePitch;
    }

    @Override
    public void evretra$setMinerRidePitch(float pitch) {
        evretra$minerRidePitch = pitch;
    }
}
