// Stand-in for GeckoLib 5 (com.geckolib): only what Alkafir's Factory Lights calls.
package com.geckolib.animatable;

import com.geckolib.animatable.client.GeoRenderProvider;

import java.util.function.Consumer;

public interface GeoItem extends GeoAnimatable {
    static void registerSyncedAnimatable(GeoAnimatable animatable) {}

    void createGeoRenderer(Consumer<GeoRenderProvider> consumer);
}
