// Stand-in for GeckoLib 5 (com.geckolib): only what Alkafir's Factory Lights calls.
package com.geckolib.renderer;

import com.geckolib.animatable.GeoAnimatable;
import com.geckolib.constant.DataTickets;
import com.geckolib.model.GeoModel;
import com.geckolib.renderer.base.GeoRenderState;
import com.geckolib.renderer.base.GeoRenderer;
import com.geckolib.renderer.layer.GeoRenderLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class GeoItemRenderer<T extends Item & GeoAnimatable> implements GeoRenderer<T, ItemStack, GeoRenderState> {
    private final GeoModel<T> model;

    public GeoItemRenderer(GeoModel<T> model) {
        this.model = model;
    }

    @Override
    public GeoModel<T> getGeoModel() {
        return model;
    }

    /**
     * Always empty here, so items get no render layers; GeckoLib's item renderer can take added
     * layers.
     */
    @Override
    public List<GeoRenderLayer<T, ItemStack, GeoRenderState>> getRenderLayers() {
        return List.of();
    }

    // Host: the game rendering a stack in a display context.
    @SuppressWarnings("unchecked")
    public void renderByItem(ItemStack stack, ItemDisplayContext context, PoseStack poseStack, SubmitNodeCollector collector) {
        GeoRenderState renderState = new GeoRenderState.Impl();
        // The partial tick is fixed at 0 here; the game passes the current frame's value.
        captureDefaultRenderState((T) stack.getItem(), stack, renderState, 0);
        renderState.addGeckolibData(DataTickets.ITEM_RENDER_PERSPECTIVE, context);
        render(renderState, poseStack, collector);
    }
}
