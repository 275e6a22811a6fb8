// Stand-in for GeckoLib: a sequence of named animations.
package software.bernie.geckolib.animation;

import java.util.ArrayList;
import java.util.List;

public final class RawAnimation {
    private final List<String> stages = new ArrayList<>();

    private RawAnimation() {}

    public static RawAnimation begin() {
        return new RawAnimation();
    }

    public RawAnimation then(String name, Animation.LoopType loopType) {
        // Keeps each stage as plain text, unlike GeckoLib's stage objects.
        stages.add(name + " " + loopType);
        return this;
    }

    @Override
    public String toString() {
        return String.join(", ", stages);
    }
}
