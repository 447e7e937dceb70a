// Stand-in for Minecraft 26.1: only what Alkafir's Factory Lights calls; it records what is drawn.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.Identifier;

import org.joml.Matrix4f;

public class SubmitNodeCollector {
    public record Draw(Identifier model, Identifier texture, boolean glow, Matrix4f pose) {}

    public final List<Draw> draws = new ArrayList<>();

    public void submitModel(Identifier model, Identifier texture, boolean glow, PoseStack poseStack) {
        draws.add(new Draw(model, texture, glow, new Matrix4f(poseStack.last().pose())));
    }
}
