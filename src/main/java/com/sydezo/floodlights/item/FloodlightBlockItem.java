/*
 * Makes a placeable block item that GeckoLib renders as an animatable model, keyed by a variant
 * string given at construction. One animation cache belongs to each item instance. Rendering is
 * handed to a FloodlightItemRenderer built for that variant through a render provider.
 */
package com.sydezo.floodlights.item;

import com.sydezo.floodlights.client.FloodlightItemRenderer;
import com.geckolib.animatable.GeoItem;
import com.geckolib.animatable.client.GeoRenderProvider;
import com.geckolib.animatable.instance.AnimatableInstanceCache;
import com.geckolib.animatable.manager.AnimatableManager;
import com.geckolib.animation.AnimationController;
import com.geckolib.animation.object.PlayState;
import com.geckolib.util.GeckoLibUtil;

import java.util.function.Consumer;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.Block;

public class FloodlightBlockItem extends BlockItem implements GeoItem {

    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    private final String variant;

    public FloodlightBlockItem(Block block, Properties properties, String variant) {
        super(block, properties);
        this.variant = variant;
        // Registers this item with GeckoLib for synced animation once, during construction.
        GeoItem.registerSyncedAnimatable(this);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // A controller named "item" with a transition of 0 ticks; its handler returns STOP on
        // every call, so no animation ever plays.
        controllers.add(new AnimationController<>("item", 0, state -> PlayState.STOP));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Override
    public void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {
        consumer.accept(new GeoRenderProvider() {
            private FloodlightItemRenderer renderer;

            @Override
            public FloodlightItemRenderer getGeoItemRenderer() {
                // The renderer is built on the first request and reused after that, carrying this
                // item's variant.
                if (renderer == null)
                    renderer = new FloodlightItemRenderer(variant);
                return renderer;
            }
        });
    }
}
