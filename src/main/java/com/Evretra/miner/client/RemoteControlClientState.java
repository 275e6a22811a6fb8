/*
 * Keeps the client's remote-control view state in static fields, written by the state payload
 * receiver and the tick handler, and points the camera with client.method_1504. applyCamera uses
 * the entity method_8469 returns for minerEntityId only when active and minerPov are both true and
 * that lookup is non-null; otherwise it falls back to field_1724. stop resets all three fields.
 */
package com.Evretra.miner.client;

import net.minecraft.class_1297;
import net.minecraft.class_310;

public final class RemoteControlClientState {
    private RemoteControlClientState() {}

    public static boolean active = false;
    public static boolean minerPov = false;
    public static int minerEntityId = -1;

    public static void applyCamera(class_310 client) {
        if (client == null || client.field_1687 == null) {
            return;
        }

        if (!active) {
            if (client.field_1724 != null) {
                client.method_1504(client.field_1724);
            }
            return;
        }

        if (minerPov) {
            class_1297 miner = client.field_1687.method_8469(minerEntityId);
            if (miner != null) {
                client.method_1504(miner);
                return;
            }
        }

        if (client.field_1724 != null) {
            client.method_1504(client.field_1724);
        }
    }

    public static void stop(class_310 client) {
        active = false;
        minerPov = false;
        minerEntityId = -1;

        if (client != null && client.field_1724 != null) {
            client.method_1504(client.field_1724);
        }
    }
}
