// Stand-in for GeckoLib 5 (com.geckolib): only what Alkafir's Factory Lights calls.
package com.geckolib.animatable.client;

import com.geckolib.animatable.GeoItem;
import com.geckolib.renderer.GeoItemRenderer;

public interface GeoRenderProvider {
    GeoItemRenderer<?> getGeoItemRenderer();

    // Host: the provider an item hands over, as the game keeps it per item.
    static GeoRenderProvider of(GeoItem item) {
        GeoRenderProvider[] out = new GeoRenderProvider[1];
        item.createGeoRenderer(provider -> out[0] = provider);
        return out[0];
    }
}
