// Stand-in for GeckoLib: the per-animatable cache of its animation manager.
package software.bernie.geckolib.animatable.instance;

import software.bernie.geckolib.animatable.manager.AnimatableManager;

public abstract class AnimatableInstanceCache {
    public abstract AnimatableManager getManager();
}
