package com.Evretra.miner.entity.client;

import com.Evretra.miner.entity.custom.MinerEntity;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.base.GeoRenderState;

/**
 * GeckoLib model for the miner. All three resources sit under the "evretra" namespace, so renamed
 * asset files must keep these exact paths.
 */
public class MinerModel extends GeoModel<MinerEntity> {
    @Override
    public class_2960 getModelResource(GeoRenderState renderState) {
        return class_2960.method_60655("evretra", "geo/miner");
    }

    @Override
    public class_2960 getTextureResource(GeoRenderState renderState) {
        return class_2960.method_60655("evretra", "textures/entity/miner.png");
    }

    @Override
    public class_2960 getAnimationResource(MinerEntity animatable) {
        return class_2960.method_60655("evretra", "miner");
    }
}
