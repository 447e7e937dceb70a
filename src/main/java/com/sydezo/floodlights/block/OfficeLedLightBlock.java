/*
 * A redstone lamp with a six-way FACING taken from the clicked face at placement, defaulting to
 * DOWN. It builds its OfficeLedLightBlockEntity directly with the constructor instead of through a
 * registered type, and ticks it each game tick.
 */
package com.sydezo.floodlights.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.EnumProperty;

public class OfficeLedLightBlock extends BaseLampBlock {
    public static final EnumProperty<Direction> FACING = BlockStateProperties.FACING;

    public OfficeLedLightBlock(Properties properties, boolean inverted) {
        super(properties, inverted);
        // DOWN is the default, the value a lamp placed against the underside of a block also gets.
        registerDefaultState(defaultBlockState().setValue(FACING, Direction.DOWN));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // The parent call adds POWERED first; leaving it out would make setValue(POWERED, ...) in
        // BaseLampBlock fail for this block.
        super.createBlockStateDefinition(builder);
        builder.add(FACING);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // The POWERED value from the parent's placement is kept, and only FACING is added on top.
        return super.getStateForPlacement(context).setValue(FACING, context.getClickedFace());
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // One block entity class serves every variant of this block, so the constructor is called
        // directly.
        return new OfficeLedLightBlockEntity(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // The ticker runs for any level side or type, and only an OfficeLedLightBlockEntity is
        // ticked.
        return (l, p, s, be) -> {
            if (be instanceof OfficeLedLightBlockEntity lamp) lamp.tick();
        };
    }
}
