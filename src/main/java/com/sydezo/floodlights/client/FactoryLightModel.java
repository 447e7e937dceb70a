/*
 * GeckoLib model for factory lights whose resource id is the variant string in the mod namespace;
 * returning "item" from subtype makes the defaulted asset paths resolve to the item folder, so the
 * block shares its item's files.
 */
package com.sydezo.floodlights.client;

import com.sydezo.floodlights.block.FactoryLightBlockEntity;
import com.geckolib.model.DefaultedBlockGeoModel;

import net.minecraft.resources.Identifier;

public class FactoryLightModel extends DefaultedBlockGeoModel<FactoryLightBlockEntity> {

    public FactoryLightModel(String variant) {
        super(Identifier.fromNamespaceAndPath("alkafirs_factory_lights", variant));
    }

    @Override
    protected String subtype() {
        return "item";
    }
}
