// Stand-in for Minecraft 26.1: only what Alkafir's Factory Lights calls.
package com.mojang.blaze3d.pipeline;

public record RenderPipeline(String location) {}
