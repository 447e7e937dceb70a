package com.sydezo.floodlights.block;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.redstone.Orientation;

import org.jetbrains.annotations.Nullable;

/**
 * The invisible, intangible block that lamps place to light the world. Each one is
 * mapped to its lamp in its level's LIGHT_TO_PARENT map, and tells that lamp to
 * re-cast its light when the world changes in or beside it.
 */
public class InvisibleLightBlock extends Block {
    // Kept per level, as lamps in two dimensions may light the same coordinates
    public static final Map<Level, Map<BlockPos, BlockPos>> LIGHT_TO_PARENT = new WeakHashMap<>();

    public InvisibleLightBlock(Properties properties) {
        super(properties);
    }

    /**
     * Nothing is drawn for this block.
     */
    @Override
    protected RenderShape getRenderShape(BlockState state) {
        return RenderShape.INVISIBLE;
    }

    // Another block took this light's place
    @Override
    protected void affectNeighborsAfterRemoval(BlockState state, ServerLevel level, BlockPos pos, boolean movedByPiston) {
        // Fires when this light itself is replaced.
        markParentNeedsRecalc(level, pos);
    }

    // A block beside this light was placed or taken away
    @Override
    protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighborBlock,
                                   @Nullable Orientation orientation, boolean movedByPiston) {
        markParentNeedsRecalc(level, pos);
    }

    /**
     * A level's map is created empty on first lookup, so this never returns null. Keys are light
     * positions and values are lamp positions. Because the outer map is weak, a level's entry can
     * go once nothing else holds that level.
     */
    public static Map<BlockPos, BlockPos> lightToParent(Level level) {
        return LIGHT_TO_PARENT.computeIfAbsent(level, l -> new HashMap<>());
    }

    private static void markParentNeedsRecalc(Level level, BlockPos pos) {
        BlockPos parent = lightToParent(level).get(pos);
        // A light that no lamp claims changes nothing.
        if (parent == null) return;
        BlockEntity be = level.getBlockEntity(parent);
        // A lamp placing or removing its own lights doesn't re-cast them
        if (be instanceof BaseLampBlockEntity lamp && !lamp.isUpdatingLights) {
            lamp.markNeedsRecalc();
        } else if (be instanceof SunlightDistributerBlockEntity distributer && !distributer.isUpdatingLights) {
            distributer.markNeedsRecalc();
        }
    }
}
