/*
 * Draws a remote-link panel while RemoteControlClientState.active is set: a status line, a bar
 * filled in proportion to quality, and a distance line. Quality falls linearly from 1.0 at zero
 * distance to 0.0 at maxDistance. If method_8469 returns null for minerEntityId, the panel shows
 * LOST with an empty bar and a distance equal to maxDistance.
 */
package com.Evretra.miner.client;

import net.minecraft.class_1297;
import net.minecraft.class_310;
import net.minecraft.class_332;

public final class RemoteControlHudOverlay {
    private RemoteControlHudOverlay() {}

    public static void render(class_332 context) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null || client.field_1687 == null || !RemoteControlClientState.active) {
            return;
        }

        int x = 12;
        int y = 12;
        int width = 140;
        int height = 10;
        int renderDistanceChunks = client.field_1690.method_42503().method_41753();
        // A value of 10 gives 10 * 16.0 * 0.9 = 144.0.
        double maxDistance = renderDistanceChunks * 16.0 * 0.9;

        class_1297 miner = client.field_1687.method_8469(RemoteControlClientState.minerEntityId);
        double distance = maxDistance;
        double quality = 0.0;
        String status = "LOST";

        if (miner != null) {
            distance = Math.sqrt(client.field_1724.method_5858(miner));
            // Clamped to [0, 1]. At 72 of 144, quality is 0.5, so the status reads WEAK, while the
            // colour thresholds of 0.66 and 0.33 pick the middle colour.
            quality = Math.max(0.0, Math.min(1.0, 1.0 - (distance / maxDistance)));
            if (quality > 0.85) {
                status = "EXCELLENT";
            } else if (quality > 0.60) {
                status = "GOOD";
            } else if (quality > 0.35) {
                status = "WEAK";
            } else {
                status = "CRITICAL";
            }
        }

        // The cast truncates: quality 0.5 fills 70 of the 140 width.
        int filled = (int) (width * quality);
        int barColor = quality > 0.66 ? 0xAA55FF55 : quality > 0.33 ? 0xAAFFFF55 : 0xAAFF5555;
        int textColor = quality > 0.66 ? 0xFF55FF55 : quality > 0.33 ? 0xFFFFFF55 : 0xFFFF5555;
        int barY = y + 12;

        context.method_25303(client.field_1772, "REMOTE LINK: " + status, x, y, textColor);
        context.method_25294(x - 1, barY - 1, x + width + 1, barY + height + 1, 0xAA000000);
        context.method_25294(x, barY, x + width, barY + height, 0xAA333333);
        context.method_25294(x, barY, x + filled, barY + height, barColor);
        context.method_25303(
            client.field_1772,
            Math.round(distance) + "m / " + Math.round(maxDistance) + "m",
            x,
            barY + height + 4,
            0xFFFFFFFF
        );
    }
}
