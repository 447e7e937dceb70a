/*
 * GeckoLib model for floodlight and spotlight variants: the variant string becomes the resource id
 * in the mod namespace, and subtype "item" points the defaulted asset paths at the item folder.
 */
package com.sydezo.floodlights.client;

import com.sydezo.floodlights.block.FloodlightBlockEntity;
import com.geckolib.model.DefaultedBlockGeoModel;

import net.minecraft.resources.Identifier;

public class FloodlightModel extends DefaultedBlockGeoModel<FloodlightBlockEntity> {

    public FloodlightModel(String variant) {
        super(Identifier.fromNamespaceAndPath("alkafirs_factory_lights", variant));
    }

    @Override
    protected String subtype() {
        return "item";
    }
}
