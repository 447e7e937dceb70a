/*
 * An aimable redstone lamp whose state holds the face it is mounted on, a horizontal orientation
 * and a tilt step. Placement fills the first two from the click, and right-clicks on the server
 * step the tilt. The block entity, chosen from material and spotlight, reads these on its tick.
 * The Material enum here is also used by other lamp blocks to pick their block entity types.
 */
package com.sydezo.floodlights.block;

import com.sydezo.floodlights.AlkafirsFloodlights;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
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
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;

public class FloodlightBlock extends BaseLampBlock {
    /**
     * Shared with FactoryLightBlock, whose block entity switch also relies on exactly these three
     * values.
     */
    public enum Material { IRON, COPPER, GOLD }

    public static final EnumProperty<Direction> FACING = BlockStateProperties.FACING;
    /**
     * Limited to the four horizontal directions, so the vertical FACING and this orientation
     * together fix how the lamp is turned.
     */
    public static final EnumProperty<Direction> ORIENTATION = EnumProperty.create("orientation", Direction.class,
            Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST);
    // 15° steps, 6 is level (see FloodlightBlockEntity.getTiltAngle)
    public static final IntegerProperty TILT = IntegerProperty.create("tilt", 0, 12);

    private final Material material;
    /**
     * Picks the spot block entity type instead of the plain one; the block itself behaves the same
     * either way.
     */
    private final boolean spotlight;

    public FloodlightBlock(Properties properties, boolean inverted, Material material, boolean spotlight) {
        super(properties, inverted);
        this.material = material;
        this.spotlight = spotlight;
        // Starts mounted on a floor (FACING UP), turned north, at tilt 6, the level middle of the
        // 0 to 12 range.
        registerDefaultState(defaultBlockState()
                .setValue(FACING, Direction.UP).setValue(ORIENTATION, Direction.NORTH).setValue(TILT, 6));
    }

    public boolean isSpotlight() {
        return spotlight;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // POWERED must come from the parent, because BaseLampBlock's constructor already sets it
        // on the default state.
        super.createBlockStateDefinition(builder);
        builder.add(FACING, ORIENTATION, TILT);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // The clicked face becomes FACING, so clicking the top of a block gives UP and the
        // underside gives DOWN. ORIENTATION takes the horizontal direction the player faces, for
        // example EAST when looking east.
        return super.getStateForPlacement(context)
                .setValue(FACING, context.getClickedFace())
                .setValue(ORIENTATION, context.getHorizontalDirection());
    }

    // Right-click tilts the lamp one step; its block entity re-aims the beam on its next tick
    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player,
                                               BlockHitResult hitResult) {
        if (!level.isClientSide()) {
            // Steps wrap at 13, so 11 goes to 12 and 12 goes back to 0. UPDATE_ALL notifies
            // neighbours and clients, so the new tilt reaches the renderer.
            level.setBlock(pos, state.setValue(TILT, (state.getValue(TILT) + 1) % 13), Block.UPDATE_ALL);
        }
        // SUCCESS is returned on both sides, so the client also treats the click as handled while
        // only the server changes the state.
        return InteractionResult.SUCCESS;
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // Six types in all: one plain and one spot type per material.
        BlockEntityType<FloodlightBlockEntity> type = switch (material) {
            case IRON -> spotlight ? AlkafirsFloodlights.IRON_SPOT_BE.get() : AlkafirsFloodlights.IRON_BE.get();
            case COPPER -> spotlight ? AlkafirsFloodlights.COPPER_SPOT_BE.get() : AlkafirsFloodlights.COPPER_BE.get();
            case GOLD -> spotlight ? AlkafirsFloodlights.GOLD_SPOT_BE.get() : AlkafirsFloodlights.GOLD_BE.get();
        };
        return type.create(pos, state);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // Same pattern as the other lamps: any level side or type gets the ticker, and only a
        // FloodlightBlockEntity is ticked.
        return (l, p, s, be) -> {
            if (be instanceof FloodlightBlockEntity lamp) lamp.tick();
        };
    }
}
