/*
 * Renders both sunlight distributer block entity types from one shared geometry while letting the
 * texture differ. The model id is fixed to sunlight_distributer with item-subtype assets. Only
 * getTextureResource uses the textureName that the constructor received.
 */
package com.sydezo.floodlights.client;

import com.sydezo.floodlights.block.SunlightDistributerBlockEntity;
import com.geckolib.model.DefaultedBlockGeoModel;
import com.geckolib.renderer.GeoBlockRenderer;
import com.geckolib.renderer.base.GeoRenderState;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.resources.Identifier;

public class SunlightDistributerRenderer extends GeoBlockRenderer<SunlightDistributerBlockEntity, BlockEntityRenderState> {

    public SunlightDistributerRenderer(BlockEntityRendererProvider.Context context, String textureName) {
        super(context, new DefaultedBlockGeoModel<SunlightDistributerBlockEntity>(
                Identifier.fromNamespaceAndPath("alkafirs_factory_lights", "sunlight_distributer")) {
            @Override
            protected String subtype() { return "item"; }

            @Override
            public Identifier getTextureResource(GeoRenderState renderState) {
                return Identifier.fromNamespaceAndPath("alkafirs_factory_lights",
                        "textures/item/" + textureName + ".png");
            }
        });
    }
}
