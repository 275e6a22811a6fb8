/*
 * Flies the miner straight at its summon target in three dimensions while drilling. Starting the
 * goal turns drilling on, each tick steers and moves, and stopping turns drilling off and zeroes
 * velocity. The goal runs only while isSummoning is true and a target exists.
 */
package com.Evretra.miner.entity.goal;

import com.Evretra.miner.entity.custom.MinerEntity;

import java.util.EnumSet;

import net.minecraft.class_1313;
import net.minecraft.class_1352;
import net.minecraft.class_1657;
import net.minecraft.class_243;
import net.minecraft.class_3532;
import net.minecraft.class_5134;

public class MinerSummonGoal extends class_1352 {
    private final MinerEntity miner;

    public MinerSummonGoal(MinerEntity miner) {
        this.miner = miner;
        this.method_6265(EnumSet.of(class_4134.field_18405, class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        return miner.isSummoning() && miner.getSummonTarget() != null;
    }

    @Override
    public boolean method_6266() {
        // Reusing the start test ends the goal on the first tick that summoning turns off or the
        // target is gone, which triggers the reset in the stop method.
        return method_6264();
    }

    @Override
    public boolean method_38846() {
        return true;
    }

    @Override
    public void method_6269() {
        // Keep the miner drilling while it travels toward the target.
        miner.setDrilling(true);
    }

    @Override
    public void method_6270() {
        miner.setDrilling(false);
        miner.method_18799(class_243.field_1353);
    }

    @Override
    public void method_6268() {
        class_1657 target = miner.getSummonTarget();
        if (target == null) {
            miner.clearSummonTarget();
            return;
        }

        // Always drill straight toward the player in 3D space.
        class_243 delta = target.method_73189().method_1020(miner.method_73189());
        double distanceSq = delta.method_1027();
        // A squared distance under 4 means within 2 blocks, so the miner halts there instead of
        // pressing into the player.
        if (distanceSq < 4.0D) {
            miner.method_18799(class_243.field_1353);
            return;
        }

        double horiz = Math.sqrt(delta.field_1352 * delta.field_1352 + delta.field_1350 * delta.field_1350);
        // Example: a target 10 blocks along +Z gives atan2(10, 0) = 90 degrees, minus 90 gives yaw
        // 0, which the velocity step turns into pure +Z motion.
        float targetYaw = (float) (class_3532.method_15349(delta.field_1350, delta.field_1352) * (180.0F / (float) Math.PI)) - 90.0F;
        float targetPitch = (float) (class_3532.method_15349(delta.field_1351, horiz) * (180.0F / (float) Math.PI));

        // Face the player using the drill direction.
        miner.method_36456(class_3532.method_17821(0.35F, miner.method_36454(), targetYaw));
        miner.method_5847(miner.method_36454());
        miner.method_5636(miner.method_36454());
        miner.setDrillPitchDegrees(targetPitch);

        double speed = miner.method_45325(class_5134.field_23719) * 0.13D;
        double pitchRad = Math.toRadians(targetPitch);
        double yawRad = Math.toRadians(miner.method_36454());
        double horizontalSpeed = speed * Math.cos(pitchRad);
        double verticalSpeed = speed * Math.sin(pitchRad);
        // With 3 up and 4 across, pitch is about 36.9 degrees, splitting speed 0.8 horizontal and
        // 0.6 vertical.
        miner.method_5762(-Math.sin(yawRad) * horizontalSpeed, verticalSpeed, Math.cos(yawRad) * horizontalSpeed);
        miner.method_5784(class_1313.field_6308, miner.method_18798());
        // After moving, horizontal velocity decays by 0.9, so a steady push a settles near 9a; the
        // vertical part is left unscaled here.
        miner.method_18799(miner.method_18798().method_18805(0.9D, 1.0D, 0.9D));
    }
}
