/*
 * A redstone lamp with no state beyond POWERED. It picks one of three registered block entity
 * types from its material and ticks that block entity each game tick.
 */
package com.sydezo.floodlights.block;

import com.sydezo.floodlights.AlkafirsFloodlights;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class FactoryLightBlock extends BaseLampBlock {
    private final FloodlightBlock.Material material;

    public FactoryLightBlock(Properties properties, boolean inverted, FloodlightBlock.Material material) {
        super(properties, inverted);
        this.material = material;
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // The switch expression has no default, so it covers exactly the three Material values,
        // and a new material fails to compile until a case is added here.
        BlockEntityType<FactoryLightBlockEntity> type = switch (material) {
            case IRON -> AlkafirsFloodlights.IRON_FACTORY_BE.get();
            case COPPER -> AlkafirsFloodlights.COPPER_FACTORY_BE.get();
            case GOLD -> AlkafirsFloodlights.GOLD_FACTORY_BE.get();
        };
        return type.create(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // The ticker is returned whatever the level side or requested type. The instanceof check
        // makes it do nothing for any other kind of block entity.
        return (l, p, s, be) -> {
            if (be instanceof FactoryLightBlockEntity lamp) lamp.tick();
        };
    }
}
