// Stand-in for Minecraft 26.1: a player's 36 slots.
package net.minecraft.world.entity.player;

import net.minecraft.world.SimpleContainer;

/**
 * Only 36 slots; Minecraft's player inventory also has armour and offhand slots.
 */
public class Inventory extends SimpleContainer {
    public final Player player;

    public Inventory(Player player) {
        super(36);
        this.player = player;
    }
}
