// Stand-in for GeckoLib: a named controller whose handler picks the animation to play.
package software.bernie.geckolib.animatable.processing;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;

public class AnimationController<T extends GeoAnimatable> {
    public final String name;
    /**
     * Stored but never read here, whereas GeckoLib blends into each new animation over this many
     * ticks.
     */
    private final int transitionTicks;
    private final AnimationStateHandler<T> handler;

    public AnimationController(String name, int transitionTicks, AnimationStateHandler<T> handler) {
        this.name = name;
        this.transitionTicks = transitionTicks;
        this.handler = handler;
    }

    // Host: runs the handler once; the animation it set, or null when it stopped.
    public RawAnimation run() {
        State<T> state = new State<>();
        return handler.handle(state) == PlayState.CONTINUE ? state.animation : null;
    }

    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(State<A> state);
    }

    public static final class State<A extends GeoAnimatable> {
        private RawAnimation animation;

        public void setAnimation(RawAnimation animation) {
            this.animation = animation;
        }
    }
}
