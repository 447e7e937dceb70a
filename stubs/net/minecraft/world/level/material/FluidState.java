// Stand-in for Minecraft 26.1: whether a block holds a liquid.
package net.minecraft.world.level.material;

public record FluidState(boolean isEmpty) {
}
