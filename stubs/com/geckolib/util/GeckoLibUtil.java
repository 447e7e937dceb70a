// Stand-in for GeckoLib 5 (com.geckolib): only what Alkafir's Factory Lights calls.
package com.geckolib.util;

import com.geckolib.animatable.GeoAnimatable;
import com.geckolib.animatable.instance.AnimatableInstanceCache;
import com.geckolib.animatable.instance.InstancedAnimatableInstanceCache;

public final class GeckoLibUtil {
    /**
     * This is always instanced, while GeckoLib gives singleton animatables such as items a
     * singleton cache.
     */
    public static AnimatableInstanceCache createInstanceCache(GeoAnimatable animatable) {
        return new InstancedAnimatableInstanceCache(animatable);
    }
}
