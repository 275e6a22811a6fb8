/*
 * Signal-only network message with no fields, told apart from the other toggles only by its id.
 */
package com.Evretra.miner.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record ToggleRemoteControlPayload() implements class_8710 {
    public static final class_9154<ToggleRemoteControlPayload> ID = new class_9154<>(class_2960.method_60655("evretra", "toggle_remote_control"));
    /**
     * The unit codec writes no bytes and always decodes to this single instance, which is sound
     * since the record carries no data.
     */
    public static final class_9139<class_9129, ToggleRemoteControlPayload> CODEC =
            class_9139.method_56431(new ToggleRemoteControlPayload());

    @Override
    public class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
