// Stand-in for Minecraft 26.1: an item and its properties.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceKey;

public class Item {
    private final int maxStackSize;

    public Item(Properties properties) { this.maxStackSize = properties.maxStackSize; }

    public int getDefaultMaxStackSize() { return maxStackSize; }

    public static class Properties {
        private int maxStackSize = 64;

        /**
         * setId is ignored here, while the game fails to construct an item whose id wasn't set.
         */
        public Properties setId(ResourceKey<Item> id) { return this; }

        public Properties stacksTo(int maxStackSize) {
            this.maxStackSize = maxStackSize;
            return this;
        }
    }
}
