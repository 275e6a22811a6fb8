/*
 * Network message carrying one integer change to the miner's drill pitch, identified under the
 * evretra namespace.
 */
package com.Evretra.miner.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record AdjustDrillPitchPayload(int delta) implements class_8710 {
    public static final class_9154<AdjustDrillPitchPayload> ID = new class_9154<>(class_2960.method_60655("evretra", "miner_adjust_drill_pitch"));
    /**
     * Writes the single delta through its accessor and rebuilds the record with the canonical
     * constructor, so both sides agree on one integer field.
     */
    public static final class_9139<class_9129, AdjustDrillPitchPayload> CODEC =
            class_9139.method_56434(
                    class_9135.field_49675,
                    AdjustDrillPitchPayload::delta,
                    AdjustDrillPitchPayload::new
            );

    @Override
    public class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
