/*
 * Renders the miner through GeckoLib using MinerModel and tilts it by the entity's drill pitch.
 * The pitch is copied from the entity into the render state when the state is captured, then read
 * back while the pose is adjusted, so capture must run before adjustRenderPose for the same state.
 */
package com.Evretra.miner.entity.client;

import com.Evretra.miner.entity.custom.MinerEntity;

import net.minecraft.class_10042;
import net.minecraft.class_12075;
import net.minecraft.class_4587;
import net.minecraft.class_5617;
import net.minecraft.class_7833;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.renderer.GeoEntityRenderer;
import software.bernie.geckolib.renderer.base.GeoRenderState;

public class MinerRenderer<R extends class_10042 & GeoRenderState> extends GeoEntityRenderer<MinerEntity, R> {

    public MinerRenderer(class_5617.class_5618 ctx) {
        super(ctx, new MinerModel());
        // Runs after the base constructor, so 1.3 overwrites whatever default the base renderer
        // set for this inherited field.
        this.field_4673 = 1.3F;
    }

    @Override
    public R captureDefaultRenderState(MinerEntity animatable, Void relatedObject, R renderState, float partialTick) {
        R state = super.captureDefaultRenderState(animatable, relatedObject, renderState, partialTick);
        state.addGeckolibData(DataTickets.ENTITY_PITCH, animatable.getDrillPitchDegrees());
        return state;
    }

    @Override
    public void adjustRenderPose(R renderState, class_4587 poseStack, BakedGeoModel model, class_12075 cameraState) {
        super.adjustRenderPose(renderState, poseStack, model, cameraState);

        float pitch = renderState.getGeckolibData(DataTickets.ENTITY_PITCH);
        // Applied after the base pose, so a pitch of 30 adds a 30 degree tilt about one fixed axis
        // on top of the normal orientation.
        poseStack.method_22907(class_7833.field_40714.rotationDegrees(pitch));
    }
}
