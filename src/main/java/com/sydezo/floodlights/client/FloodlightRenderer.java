/*
 * Block entity renderer shared by floodlights and spotlights that adds nothing to GeoBlockRenderer
 * beyond supplying a FloodlightModel for the variant, so each variant's look comes entirely from
 * its assets.
 */
package com.sydezo.floodlights.client;

import com.sydezo.floodlights.block.FloodlightBlockEntity;
import com.geckolib.renderer.GeoBlockRenderer;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;

public class FloodlightRenderer extends GeoBlockRenderer<FloodlightBlockEntity, BlockEntityRenderState> {

    public FloodlightRenderer(BlockEntityRendererProvider.Context context, String variant) {
        super(context, new FloodlightModel(variant));
    }
}
