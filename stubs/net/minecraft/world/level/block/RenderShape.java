// Stand-in for Minecraft 26.1: whether a block draws a model of its own.
package net.minecraft.world.level.block;

public enum RenderShape {
    INVISIBLE, MODEL
}
