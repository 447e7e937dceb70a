package com.sydezo.floodlights.client.debug;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class LightLevelOverlay {

    private static boolean enabled = false;

    /**
     * Covers a 33 by 33 block square around the player; each column checks up to 7 heights, so at
     * most 7,623 positions per frame.
     */
    private static final int RADIUS = 16;

    /** World-space scale applied to the text glyphs. */
    private static final float SCALE = 0.02f;

    /** Toggles the overlay when the given key is pressed. */
    public static void toggleOnKey(int keyCode, int action) {
        // Action 1 is a press, so key repeats and releases leave the overlay unchanged.
        if (keyCode == 296 && action == 1) { // glfw KEY_F7 = 296
            enabled = !enabled;
        }
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void render() {
        if (!enabled) return;

        final Minecraft mc = Minecraft.getInstance();
        if (mc.player == null || mc.level == null) return;

        // A fresh stack per frame, so every translation below is relative to the camera position.
        PoseStack poseStack = new PoseStack();
        Font font = mc.font;
        MultiBufferSource.BufferSource bufferSource = mc.renderBuffers().bufferSource();
        Vec3 cam = mc.gameRenderer.getMainCamera().position();
        BlockPos playerPos = mc.player.blockPosition();

        for (int x = -RADIUS; x <= RADIUS; x++) {
            for (int z = -RADIUS; z <= RADIUS; z++) {
                // Scan a vertical slice from three below the player's Y up to three above,
                // labelling the lowest standable surface found in this column.
                for (int yOffset = -3; yOffset <= 3; yOffset++) {
                    BlockPos pos = playerPos.offset(x, yOffset, z);
                    BlockPos below = pos.below();
                    // Standable means the block below has a sturdy top face and this block is not
                    // a full collision cube.
                    if (!mc.level.getBlockState(below).isFaceSturdy(mc.level, below, Direction.UP)) continue;
                    if (mc.level.getBlockState(pos).isCollisionShapeFullBlock(mc.level, pos)) continue;

                    // Only block light is shown; a label of 0 (red) means no block light reaches
                    // this spot, whatever the sky light.
                    int blockLight = mc.level.getBrightness(LightLayer.BLOCK, pos);
                    int color = blockLight > 0 ? 0xFF00FF00 : 0xFFFF0000; // opaque green / red (alpha = 0xFF)
                    String text = String.valueOf(blockLight);

                    float halfW = font.width(text) / 2f;

                    poseStack.pushPose();

                    // Translate to just above the floor at this block column, in world space.
                    poseStack.translate(
                            pos.getX() + 0.5 - cam.x,
                            below.getY() + 1.0 + 0.02 - cam.y, // 0.02 lifts it clear of the floor surface
                            pos.getZ() + 0.5 - cam.z
                    );

                    // Lay the text flat on the floor, then scale it down with Y negated.
                    poseStack.mulPose(Axis.XP.rotationDegrees(-90f));
                    // Font glyphs are laid out with Y growing downward, so without the flip the
                    // text would appear mirrored.
                    poseStack.scale(SCALE, -SCALE, SCALE);

                    font.drawInBatch(
                            text,
                            -halfW, -4.5f, // centre the text on the block
                            color,
                            false,          // no drop shadow
                            poseStack.last().pose(),
                            bufferSource,
                            Font.DisplayMode.NORMAL,
                            0,
                            15728880        // 15 << 20 | 15 << 4 — full block-light + sky-light
                    );

                    poseStack.popPose();
                    // The scan runs upward from -3, so stopping here keeps the lowest match.
                    break; // one label per column
                }
            }
        }

        // Flushes every label queued above in one batch.
        bufferSource.endBatch();
    }
}
