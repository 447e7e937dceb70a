/*
 * Renders the office LED light with GeckoLib and shows its glow layer only while the block is lit.
 * Each frame, captureDefaultRenderState copies the lit flag from the block state into the render
 * state under IS_LIT. The glow layer reads the flag back later and skips itself when it is false,
 * so both sides must use this same ticket.
 */
package com.sydezo.floodlights.client;

import com.sydezo.floodlights.block.OfficeLedLightBlock;
import com.sydezo.floodlights.block.OfficeLedLightBlockEntity;
import com.geckolib.constant.DataTickets;
import com.geckolib.constant.dataticket.DataTicket;
import com.geckolib.model.DefaultedBlockGeoModel;
import com.geckolib.renderer.GeoBlockRenderer;
import com.geckolib.renderer.base.GeoRenderState;
import com.geckolib.renderer.base.RenderPassInfo;
import com.geckolib.renderer.layer.builtin.AutoGlowingGeoLayer;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.resources.Identifier;

public class OfficeLedLightRenderer extends GeoBlockRenderer<OfficeLedLightBlockEntity, BlockEntityRenderState> {

    /**
     * Render-state key that carries the lit flag from the capture step to the glow layer.
     */
    static final DataTicket<Boolean> IS_LIT = DataTickets.create("office_led_lit", Boolean.class);

    public OfficeLedLightRenderer(BlockEntityRendererProvider.Context context) {
        // The anonymous model fixes the id to office_led_light and uses the item asset subtype,
        // like the other light models.
        super(context, new DefaultedBlockGeoModel<OfficeLedLightBlockEntity>(
                Identifier.fromNamespaceAndPath("alkafirs_factory_lights", "office_led_light")) {
            @Override
            protected String subtype() { return "item"; }
        });

        // Glow layer only renders while the light is lit
        withRenderLayer(new AutoGlowingGeoLayer(this) {
            @Override
            public void submitRenderTask(RenderPassInfo renderPassInfo, SubmitNodeCollector collector) {
                // A missing ticket reads as false, so a state captured without the flag draws no
                // glow.
                if (!renderPassInfo.renderState().getOrDefaultGeckolibData(IS_LIT, false)) return;
                super.submitRenderTask(renderPassInfo, collector);
            }
        });
    }

    @Override
    public void captureDefaultRenderState(OfficeLedLightBlockEntity blockEntity, Void relatedObject,
                                          BlockEntityRenderState renderState, float partialTick) {
        super.captureDefaultRenderState(blockEntity, relatedObject, renderState, partialTick);
        // A block that is not an OfficeLedLightBlock yields false, as does isLit returning false;
        // the pattern variable avoids a second cast.
        boolean lit = blockEntity.getBlockState().getBlock() instanceof OfficeLedLightBlock led
                && led.isLit(blockEntity.getBlockState());
        ((GeoRenderState) renderState).addGeckolibData(IS_LIT, lit);
    }
}
