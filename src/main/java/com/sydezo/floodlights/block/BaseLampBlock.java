/*
 * Keeps one POWERED flag per lamp and works out from it whether the lamp is lit. Placement reads
 * the neighbour redstone signal, and later neighbour changes on the server rewrite the flag only
 * when it differs. isLit flips the answer for inverted lamps, while subclasses add their own
 * properties after POWERED and supply the block entity and its ticker.
 */
package com.sydezo.floodlights.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.redstone.Orientation;

import org.jetbrains.annotations.Nullable;

/**
 * Abstract base class for redstone-driven lamp blocks. A lamp is lit while powered
 * (an inverted one while unpowered); its block entity places the light blocks and
 * its block-entity renderer draws it.
 */
public abstract class BaseLampBlock extends Block implements EntityBlock {
    public static final BooleanProperty POWERED = BlockStateProperties.POWERED;

    /**
     * Fixed per block instance, so a normal lamp and an inverted lamp are separate blocks with the
     * same POWERED states.
     */
    private final boolean inverted;

    protected BaseLampBlock(Properties properties, boolean inverted) {
        super(properties);
        this.inverted = inverted;
        registerDefaultState(defaultBlockState().setValue(POWERED, false));
    }

    public boolean isLit(BlockState state) {
        // Unequal means lit: powered and not inverted gives true, and unpowered and inverted also
        // gives true, so an inverted lamp glows with no signal.
        return state.getValue(POWERED) != inverted;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(POWERED);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // A lamp placed beside a signal that is already on starts powered, instead of waiting for
        // the next neighbour change.
        return defaultBlockState().setValue(POWERED, context.getLevel().hasNeighborSignal(context.getClickedPos()));
    }

    @Override
    protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighborBlock,
                                   @Nullable Orientation orientation, boolean movedByPiston) {
        if (level.isClientSide()) return;
        boolean powered = level.hasNeighborSignal(pos);
        // Writing only on a real change avoids a state update and client resend when a neighbour
        // change leaves the signal as it was.
        if (powered != state.getValue(POWERED)) {
            // UPDATE_CLIENTS sends the new state to clients but carries no neighbour-notify flag.
            level.setBlock(pos, state.setValue(POWERED, powered), Block.UPDATE_CLIENTS);
        }
    }

    @Override
    protected RenderShape getRenderShape(BlockState state) {
        // No block model is drawn, so every visible part comes from the block-entity renderer.
        return RenderShape.INVISIBLE;
    }
}
