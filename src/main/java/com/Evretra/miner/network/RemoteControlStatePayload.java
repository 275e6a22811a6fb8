/*
 * Network message describing remote-control state: whether it is active, whether the view comes
 * from the miner, and the network id of the miner entity.
 */
package com.Evretra.miner.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record RemoteControlStatePayload(boolean active, boolean minerPov, int minerEntityId) implements class_8710 {
    public static final class_9154<RemoteControlStatePayload> ID = new class_9154<>(class_2960.method_60655("evretra", "remote_control_state"));
    /**
     * The three codec pairs follow record order, two booleans then an integer id; reordering them
     * would make the receiver misread the stream.
     */
    public static final class_9139<class_9129, RemoteControlStatePayload> CODEC =
            class_9139.method_56436(
                    class_9135.field_48547,
                    RemoteControlStatePayload::active,
                    class_9135.field_48547,
                    RemoteControlStatePayload::minerPov,
                    class_9135.field_49675,
                    RemoteControlStatePayload::minerEntityId,
                    RemoteControlStatePayload::new
            );

    @Override
    public class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
