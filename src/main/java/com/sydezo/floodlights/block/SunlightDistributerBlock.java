/*
 * An invisible block with a single ACTIVE flag, backed by a block entity that owns an inventory
 * and a menu. A right-click on the server opens that block entity's menu and passes the position,
 * which the client menu constructor reads back. Each game tick runs the block entity's tick, and
 * per the field comment that tick keeps ACTIVE in step with sky access.
 */
package com.sydezo.floodlights.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;

public class SunlightDistributerBlock extends Block implements EntityBlock {
    // Set by the block entity while the distributer has sky access
    public static final BooleanProperty ACTIVE = BooleanProperty.create("active");

    public SunlightDistributerBlock(Properties properties) {
        // The one-argument form makes the non-phasing variant.
        this(properties, false);
    }

    // The phasing variant differs only by its block entity type, which the block entity picks by block
    public SunlightDistributerBlock(Properties properties, boolean phasing) {
        super(properties);
        // ACTIVE starts false, so a newly placed distributer counts as inactive until its block
        // entity updates it.
        registerDefaultState(defaultBlockState().setValue(ACTIVE, false));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // This block doesn't extend BaseLampBlock, so there is no POWERED state and redstone has
        // no effect on it.
        builder.add(ACTIVE);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player,
                                               BlockHitResult hitResult) {
        // The instanceof check means nothing opens if the position holds no distributer block
        // entity. The position passed along lets the client build its matching menu.
        if (!level.isClientSide() && level.getBlockEntity(pos) instanceof SunlightDistributerBlockEntity be) {
            player.openMenu(be, pos);
        }
        // SUCCESS is returned on both sides even when no menu opened, so the click counts as used
        // either way.
        return InteractionResult.SUCCESS;
    }

    @Override
    protected RenderShape getRenderShape(BlockState state) {
        // Nothing of the block model is drawn.
        return RenderShape.INVISIBLE;
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new SunlightDistributerBlockEntity(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        return (l, p, s, be) -> {
            // Only a SunlightDistributerBlockEntity is ticked.
            if (be instanceof SunlightDistributerBlockEntity distributer) distributer.tick();
        };
    }
}
