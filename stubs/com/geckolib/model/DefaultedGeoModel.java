// Stand-in for GeckoLib 5 (com.geckolib): only what Alkafir's Factory Lights calls.
package com.geckolib.model;

import com.geckolib.animatable.GeoAnimatable;
import com.geckolib.renderer.base.GeoRenderState;

import net.minecraft.resources.Identifier;

public abstract class DefaultedGeoModel<T extends GeoAnimatable> extends GeoModel<T> {
    private final Identifier assetSubpath;

    protected DefaultedGeoModel(Identifier assetSubpath) {
        this.assetSubpath = assetSubpath;
    }

    protected abstract String subtype();

    private Identifier asset(String folder, String suffix) {
        return Identifier.fromNamespaceAndPath(assetSubpath.getNamespace(),
                folder + "/" + subtype() + "/" + assetSubpath.getPath() + suffix);
    }

    @Override
    public Identifier getModelResource(GeoRenderState renderState) {
        return asset("geo", ".geo.json");
    }

    @Override
    public Identifier getTextureResource(GeoRenderState renderState) {
        return asset("textures", ".png");
    }

    @Override
    public Identifier getAnimationResource(T animatable) {
        return asset("animations", ".animation.json");
    }
}
