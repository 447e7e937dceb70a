// Stand-in for GeckoLib 5 (com.geckolib): only what Alkafir's Factory Lights calls.
package com.geckolib.animation;

import java.util.ArrayList;
import java.util.List;

public final class RawAnimation {
    public record Stage(String animationName) {}

    private final List<Stage> stages = new ArrayList<>();

    private RawAnimation() {}

    public static RawAnimation begin() {
        return new RawAnimation();
    }

    public RawAnimation thenPlay(String animationName) {
        stages.add(new Stage(animationName));
        return this;
    }

    /**
     * Hold and loop stages are stored as plain plays here, while GeckoLib records their loop type.
     */
    public RawAnimation thenPlayAndHold(String animationName) {
        return thenPlay(animationName);
    }

    public RawAnimation thenLoop(String animationName) {
        return thenPlay(animationName);
    }

    public List<Stage> getAnimationStages() {
        return stages;
    }
}
