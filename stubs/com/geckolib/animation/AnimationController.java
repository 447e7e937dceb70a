// Stand-in for GeckoLib 5 (com.geckolib): only what Alkafir's Factory Lights calls.
package com.geckolib.animation;

import com.geckolib.animatable.GeoAnimatable;
import com.geckolib.animation.object.PlayState;
import com.geckolib.animation.state.AnimationTest;

import java.util.HashMap;
import java.util.Map;

public class AnimationController<T extends GeoAnimatable> {
    private final String name;
    private final AnimationStateHandler<T> handler;
    private final Map<String, RawAnimation> triggerable = new HashMap<>();
    private RawAnimation current, triggered;

    /**
     * transitionTicks is ignored in this stub, unlike GeckoLib, which blends into a new animation
     * over that many ticks.
     */
    public AnimationController(String name, int transitionTicks, AnimationStateHandler<T> handler) {
        this.name = name;
        this.handler = handler;
    }

    public String getName() {
        return name;
    }

    public AnimationController<T> triggerableAnim(String name, RawAnimation animation) {
        triggerable.put(name, animation);
        return this;
    }

    // A triggered animation holds until another is triggered; unknown names are ignored, as in the game.
    public void tryTriggerAnimation(String animName) {
        triggered = triggerable.getOrDefault(animName, triggered);
    }

    public void setAnimation(RawAnimation animation) {
        current = animation;
    }

    public void process() {
        if (triggered == null && handler.handle(new AnimationTest<>(this)) == PlayState.STOP) current = null;
    }

    public RawAnimation getCurrentRawAnimation() {
        return triggered != null ? triggered : current;
    }

    @FunctionalInterface
    public interface AnimationStateHandler<T extends GeoAnimatable> {
        PlayState handle(AnimationTest<T> state);
    }
}
