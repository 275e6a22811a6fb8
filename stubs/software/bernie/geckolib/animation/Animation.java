// Stand-in for GeckoLib: animation constants.
package software.bernie.geckolib.animation;

public final class Animation {
    private Animation() {}

    public enum LoopType {
        LOOP
    }
}
