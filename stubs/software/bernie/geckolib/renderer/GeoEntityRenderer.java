// Stand-in for GeckoLib: an entity renderer driven by a GeoModel; no drawing.
package software.bernie.geckolib.renderer;

import net.minecraft.class_10042;
import net.minecraft.class_12075;
import net.minecraft.class_1297;
import net.minecraft.class_4587;
import net.minecraft.class_5617;
import net.minecraft.class_897;
import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.base.GeoRenderState;

public class GeoEntityRenderer<T extends class_1297 & GeoAnimatable, R extends class_10042 & GeoRenderState> extends class_897<T, R> {
    protected final GeoModel<T> model;

    public GeoEntityRenderer(class_5617.class_5618 context, GeoModel<T> model) {
        super(context);
        this.model = model;
    }

    public R captureDefaultRenderState(T animatable, Void relatedObject, R renderState, float partialTick) {
        // Returns the state untouched, whereas GeckoLib fills it with the entity's data.
        return renderState;
    }

    public void adjustRenderPose(R renderState, class_4587 poseStack, BakedGeoModel model, class_12075 cameraState) {
    }

    // Host: captures a state for the entity and poses it on a fresh matrix stack.
    @SuppressWarnings("unchecked")
    public class_4587 render(T entity, float partialTick) {
        R state = captureDefaultRenderState(entity, null, (R) new class_10042(), partialTick);
        class_4587 poseStack = new class_4587();
        adjustRenderPose(state, poseStack, new BakedGeoModel(), new class_12075());
        return poseStack;
    }
}
