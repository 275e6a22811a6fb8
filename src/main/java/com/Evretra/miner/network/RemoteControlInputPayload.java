/*
 * Network message carrying two floats of remote-control movement input, forward and sideways.
 */
package com.Evretra.miner.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record RemoteControlInputPayload(float forward, float sideways) implements class_8710 {
    public static final class_9154<RemoteControlInputPayload> ID = new class_9154<>(class_2960.method_60655("evretra", "remote_control_input"));
    /**
     * Fields are written and read in this order, forward then sideways; swapping the pairs would
     * swap the two axes on the receiving side.
     */
    public static final class_9139<class_9129, RemoteControlInputPayload> CODEC =
            class_9139.method_56435(
                    class_9135.field_48552,
                    RemoteControlInputPayload::forward,
                    class_9135.field_48552,
                    RemoteControlInputPayload::sideways,
                    RemoteControlInputPayload::new
            );

    @Override
    public class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
