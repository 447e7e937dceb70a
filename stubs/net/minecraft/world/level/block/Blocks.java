// Stand-in for Minecraft 26.1: the vanilla blocks that the mod, the example and the tests use.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

public final class Blocks {
    public static final Block AIR = new Block(Properties.of().noCollision().replaceable());
    public static final Block STONE = new Block(Properties.of());
    public static final Block REDSTONE_BLOCK = new Block(Properties.of());
    public static final Block WATER = new Block(Properties.of().noCollision().replaceable().liquid());
}
