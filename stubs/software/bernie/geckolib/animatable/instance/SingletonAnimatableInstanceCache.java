// Stand-in for GeckoLib: one manager for the animatable, whose controllers are registered on first use.
package software.bernie.geckolib.animatable.instance;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animatable.manager.AnimatableManager;

public class SingletonAnimatableInstanceCache extends AnimatableInstanceCache {
    private final GeoAnimatable animatable;
    private AnimatableManager manager;

    public SingletonAnimatableInstanceCache(GeoAnimatable animatable) {
        this.animatable = animatable;
    }

    @Override
    public AnimatableManager getManager() {
        if (manager == null) {
            manager = new AnimatableManager(animatable);
        }
        return manager;
    }
}
