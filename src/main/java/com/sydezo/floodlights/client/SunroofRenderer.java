/*
 * Renders the sunroof block entity with GeckoLib using one fixed model id, sunroof, in the mod
 * namespace. The anonymous model only overrides subtype to "item", so the block draws with the
 * same geometry, texture and animation files as its item form.
 */
package com.sydezo.floodlights.client;

import com.sydezo.floodlights.block.SunroofBlockEntity;
import com.geckolib.model.DefaultedBlockGeoModel;
import com.geckolib.renderer.GeoBlockRenderer;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.resources.Identifier;

public class SunroofRenderer extends GeoBlockRenderer<SunroofBlockEntity, BlockEntityRenderState> {

    public SunroofRenderer(BlockEntityRendererProvider.Context context) {
        super(context, new DefaultedBlockGeoModel<SunroofBlockEntity>(
                Identifier.fromNamespaceAndPath("alkafirs_factory_lights", "sunroof")) {
            @Override
            protected String subtype() { return "item"; }
        });
    }
}
