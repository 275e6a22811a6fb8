/*
 * Signal-only network message with no fields; its id alone tells it apart from the other toggles.
 */
package com.Evretra.miner.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record ToggleSummonPayload() implements class_8710 {
    public static final class_9154<ToggleSummonPayload> ID = new class_9154<>(class_2960.method_60655("evretra", "miner_toggle_summon"));
    /**
     * The unit codec writes no bytes and decodes to this one shared instance, which works because
     * the record holds no state.
     */
    public static final class_9139<class_9129, ToggleSummonPayload> CODEC = class_9139.method_56431(new ToggleSummonPayload());

    @Override
    public class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
