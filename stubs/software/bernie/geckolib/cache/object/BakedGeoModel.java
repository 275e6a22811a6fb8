// Stand-in for GeckoLib: a baked model.
package software.bernie.geckolib.cache.object;

public class BakedGeoModel {
}
