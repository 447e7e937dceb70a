// Stand-in for Minecraft 26.1: only what Alkafir's Factory Lights calls.
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.world.level.block.entity.BlockEntity;

public interface BlockEntityRenderer<T extends BlockEntity, S extends BlockEntityRenderState> {
    S createRenderState();

    void extractRenderState(T blockEntity, S renderState, float partialTick);

    void submit(S renderState, PoseStack poseStack, SubmitNodeCollector collector);

    // Host: one frame of the game rendering this block entity; returns what was drawn.
    @SuppressWarnings("unchecked")
    default SubmitNodeCollector render(BlockEntity blockEntity) {
        S renderState = createRenderState();
        // The partial tick is fixed at 0, while the game passes the frame's fraction.
        extractRenderState((T) blockEntity, renderState, 0);
        SubmitNodeCollector collector = new SubmitNodeCollector();
        submit(renderState, new PoseStack(), collector);
        return collector;
    }
}
