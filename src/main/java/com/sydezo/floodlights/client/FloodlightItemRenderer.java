/*
 * Draws floodlight block items with GeckoLib and rescales, shifts and tilts the model for each
 * display context. The constructor sorts the variant string once into two flags. adjustRenderPose
 * then reads those flags after the parent's pose changes and picks the scale and vertical offset
 * for the GUI or item frame, the ground, first person, or any other view.
 */
package com.sydezo.floodlights.client;

import com.sydezo.floodlights.item.FloodlightBlockItem;
import com.geckolib.constant.DataTickets;
import com.geckolib.model.DefaultedItemGeoModel;
import com.geckolib.renderer.GeoItemRenderer;
import com.geckolib.renderer.base.GeoRenderState;
import com.geckolib.renderer.base.RenderPassInfo;
import com.mojang.math.Axis;

import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemDisplayContext;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class FloodlightItemRenderer extends GeoItemRenderer<FloodlightBlockItem> {

    private final boolean isLargeModel;
    private final boolean isLedPanel;

    public FloodlightItemRenderer(String variant) {
        super(new DefaultedItemGeoModel<>(
                Identifier.fromNamespaceAndPath("alkafirs_factory_lights", variant)));
        // This is a substring match, so any variant containing factory, sunlight or sunroof counts
        // as large and is drawn at about half the size of the rest in every context.
        this.isLargeModel = variant.contains("factory") || variant.contains("sunlight") || variant.contains("sunroof");
        this.isLedPanel = variant.contains("office_led");
    }

    @Override
    public void adjustRenderPose(RenderPassInfo<GeoRenderState> renderPassInfo) {
        // The parent adjustment runs first, so every scale and translate below builds on the pose
        // it leaves.
        super.adjustRenderPose(renderPassInfo);

        ItemDisplayContext ctx = renderPassInfo.renderState()
                .getGeckolibData(DataTickets.ITEM_RENDER_PERSPECTIVE);

        // Item frames get the same view as inventory slots: shrink, lower, then tilt 30° about X
        // and turn 45° about Y. Because translate follows scale, offsets are in scaled units; for
        // a large model, -0.1 × 0.35 moves 0.035 of a block.
        if (ctx == ItemDisplayContext.GUI || ctx == ItemDisplayContext.FIXED) {
            float scale = isLargeModel ? 0.35f : 0.7f;
            renderPassInfo.poseStack().scale(scale, scale, scale);
            // LED panels take -0.9 whatever their size; otherwise large models take -0.1 and small
            // ones -0.4.
            float bottomOffset = isLedPanel ? -0.9f : (isLargeModel ? -0.1f : -0.4f);
            renderPassInfo.poseStack().translate(0, bottomOffset, 0);
            renderPassInfo.poseStack().mulPose(Axis.XP.rotationDegrees(30));
            renderPassInfo.poseStack().mulPose(Axis.YP.rotationDegrees(45));
        } else if (ctx == ItemDisplayContext.GROUND) {
            // Dropped item on the ground
            float scale = isLargeModel ? 0.25f : 0.5f;
            renderPassInfo.poseStack().scale(scale, scale, scale);
            // Only LED panels are lowered here; other models keep the height the parent gave them.
            if (isLedPanel) renderPassInfo.poseStack().translate(0, -0.9, 0);
        } else if (ctx == ItemDisplayContext.FIRST_PERSON_LEFT_HAND 
                || ctx == ItemDisplayContext.FIRST_PERSON_RIGHT_HAND) {
            float scale = isLargeModel ? 0.35f : 0.6f;
            renderPassInfo.poseStack().scale(scale, scale, scale);
            float yOffset = isLedPanel ? -0.9f : -0.3f;
            renderPassInfo.poseStack().translate(0, yOffset, 0);
        } else {
            // Fallback for the remaining perspectives
            float scale = isLargeModel ? 0.35f : 0.6f;
            renderPassInfo.poseStack().scale(scale, scale, scale);
            float yOffset = isLedPanel ? -0.9f : -0.2f;
            renderPassInfo.poseStack().translate(0, yOffset, 0);
        }
    }
}
