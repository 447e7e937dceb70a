// Stand-in for Minecraft 26.1: the hand an item is used from.
package net.minecraft.world;

public enum InteractionHand {
    MAIN_HAND, OFF_HAND
}
