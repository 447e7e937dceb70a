/*
 * GeckoLib block entity renderer for factory lights that only wraps a FactoryLightModel built from
 * the given variant, so iron, copper and gold lights differ solely in the asset set that variant
 * names.
 */
package com.sydezo.floodlights.client;

import com.sydezo.floodlights.block.FactoryLightBlockEntity;
import com.geckolib.renderer.GeoBlockRenderer;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;

public class FactoryLightRenderer extends GeoBlockRenderer<FactoryLightBlockEntity, BlockEntityRenderState> {

    public FactoryLightRenderer(BlockEntityRendererProvider.Context context, String variant) {
        super(context, new FactoryLightModel(variant));
    }
}
