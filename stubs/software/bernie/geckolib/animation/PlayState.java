// Stand-in for GeckoLib: whether a controller plays.
package software.bernie.geckolib.animation;

public enum PlayState {
    CONTINUE,
    STOP
}
