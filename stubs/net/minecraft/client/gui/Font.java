// Stand-in for Minecraft 26.1: only what Alkafir's Factory Lights calls; it records what is drawn.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.MultiBufferSource;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public class Font {
    public enum DisplayMode { NORMAL, SEE_THROUGH, POLYGON_OFFSET }

    public record Drawn(String text, int color, Vector3f at) {}

    public final List<Drawn> drawn = new ArrayList<>();

    /**
     * The width here is six per character, while the game's Font adds up each glyph's own width.
     */
    public int width(String text) {
        return text.length() * 6;
    }

    public void drawInBatch(String text, float x, float y, int color, boolean shadow, Matrix4f pose,
                            MultiBufferSource buffer, DisplayMode mode, int backgroundColor, int packedLight) {
        drawn.add(new Drawn(text, color, pose.getTranslation(new Vector3f())));
    }
}
