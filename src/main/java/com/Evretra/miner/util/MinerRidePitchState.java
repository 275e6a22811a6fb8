package com.Evretra.miner.util;

/**
 * The evretra$ prefix keeps these accessors from clashing with the implementing class's methods.
 */
public interface MinerRidePitchState {
    float evretra$getMinerRidePitch();
    void evretra$setMinerRidePitch(float pitch);
}
