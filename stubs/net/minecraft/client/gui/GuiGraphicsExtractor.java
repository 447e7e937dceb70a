// Stand-in for Minecraft 26.1: only what Alkafir's Factory Lights calls; it records what is drawn.
package net.minecraft.client.gui;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.Identifier;

/**
 * Records calls instead of drawing: blit keeps only the texture, and text drops the shadow flag.
 */
public class GuiGraphicsExtractor {
    public record Text(String text, int x, int y, int color) {}

    public final List<Identifier> blits = new ArrayList<>();
    public final List<Text> texts = new ArrayList<>();

    public void blit(RenderPipeline pipeline, Identifier texture, int x, int y, float u, float v, int width, int height,
                     int uWidth, int vHeight, int textureWidth, int textureHeight) {
        blits.add(texture);
    }

    public void text(Font font, String text, int x, int y, int color, boolean shadow) {
        texts.add(new Text(text, x, y, color));
    }
}
