// Stand-in for Minecraft 26.1: only what Alkafir's Factory Lights calls; it records what is drawn.
package com.mojang.blaze3d.pipeline;

public record RenderPipeline(String location) {}
