// Stand-in for GeckoLib 5 (com.geckolib): only what Alkafir's Factory Lights calls.
package com.geckolib.renderer.base;

import com.geckolib.animatable.GeoAnimatable;
import com.geckolib.model.GeoModel;
import com.geckolib.renderer.layer.GeoRenderLayer;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.resources.Identifier;

public interface GeoRenderer<T extends GeoAnimatable, O, R extends GeoRenderState> {
    GeoModel<T> getGeoModel();

    List<GeoRenderLayer<T, O, R>> getRenderLayers();

    default void adjustRenderPose(RenderPassInfo<R> renderPassInfo) {}

    // Runs the animatable's controllers and loads its animation, as the game does while extracting.
    default void captureDefaultRenderState(T animatable, O relatedObject, R renderState, float partialTick) {
        animatable.getAnimatableInstanceCache().getManagerForId(0).handleAnimations();
        require(getGeoModel().getAnimationResource(animatable));
    }

    default void render(R renderState, PoseStack poseStack, SubmitNodeCollector collector) {
        RenderPassInfo<R> info = new RenderPassInfo<>(renderState, poseStack);
        poseStack.pushPose();
        adjustRenderPose(info);
        // The whole model goes out in one call here, where GeckoLib renders bone by bone.
        collector.submitModel(require(getGeoModel().getModelResource(renderState)),
                require(getGeoModel().getTextureResource(renderState)), false, poseStack);
        for (GeoRenderLayer<T, O, R> layer : getRenderLayers()) layer.submitRenderTask(info, collector);
        poseStack.popPose();
    }

    // The game fails to load a missing asset, so the stand-in fails too.
    static Identifier require(Identifier id) {
        if (GeoRenderer.class.getResource("/assets/" + id.getNamespace() + "/" + id.getPath()) == null)
            throw new IllegalStateException("Missing resource " + id);
        return id;
    }
}
