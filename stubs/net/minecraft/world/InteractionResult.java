// Stand-in for Minecraft 26.1: the outcome of a use or placement.
package net.minecraft.world;

public enum InteractionResult {
    SUCCESS, CONSUME, PASS, FAIL
}
