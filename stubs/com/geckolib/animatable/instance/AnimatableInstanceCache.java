// Stand-in for GeckoLib 5 (com.geckolib): only what Alkafir's Factory Lights calls.
package com.geckolib.animatable.instance;

import com.geckolib.animatable.GeoAnimatable;
import com.geckolib.animatable.manager.AnimatableManager;

public abstract class AnimatableInstanceCache {
    protected final GeoAnimatable animatable;

    protected AnimatableInstanceCache(GeoAnimatable animatable) {
        this.animatable = animatable;
    }

    public abstract AnimatableManager<?> getManagerForId(long uniqueId);
}
