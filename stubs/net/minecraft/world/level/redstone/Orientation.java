// Stand-in for Minecraft 26.1: the direction of a neighbour update (the stand-in sends none).
package net.minecraft.world.level.redstone;

public final class Orientation {
    private Orientation() {}
}
