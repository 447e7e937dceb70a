// Stand-in for GeckoLib 5 (com.geckolib): only what Alkafir's Factory Lights calls.
package com.geckolib.animatable;

public interface GeoBlockEntity extends GeoAnimatable {
    // No networking here: triggers on this block entity's own controllers.
    default void triggerAnim(String controllerName, String animName) {
        getAnimatableInstanceCache().getManagerForId(0).tryTriggerAnimation(controllerName, animName);
    }
}
