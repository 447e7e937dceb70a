/*
 * Lamp block entities fill a cone around themselves with invisible light blocks and remember which
 * ones they placed, so they can take them away again. Subclasses give the beam direction, range
 * and half-angle. placeLights gets candidate cells from LightConeCalculator and places a light
 * block in each air cell that no lamp already claims. Each placed cell is recorded in activeLights
 * and in the light-to-owner map that InvisibleLightBlock.lightToParent returns for the level.
 * removeAllLights gives up this lamp's claims and turns unclaimed light blocks back to air, and
 * the placed set is saved as three coordinate arrays.
 */
package com.sydezo.floodlights.block;

import com.sydezo.floodlights.AlkafirsFloodlights;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;

/**
 * Abstract base class for lamp block entities that place/remove invisible
 * light blocks. Provides the shared placeLights/removeAllLights logic.
 */
public abstract class BaseLampBlockEntity extends BlockEntity {
    /**
     * Cells this lamp has set to the light block; emptied by every removeAllLights and refilled
     * from saved data on load.
     */
    protected final Set<BlockPos> activeLights = new HashSet<>();
    /**
     * Set by markNeedsRecalc and cleared by the subclasses' tick when they rebuild the cone while
     * lit.
     */
    protected boolean needsRecalc = false;
    /**
     * True only while placeLights or removeAllLights runs, and reset in finally blocks so an
     * exception cannot leave it set.
     */
    protected boolean isUpdatingLights = false;

    protected BaseLampBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    public void markNeedsRecalc() {
        this.needsRecalc = true;
    }

    protected abstract Vec3 getEmitDirection();
    protected abstract int getMaxRange();
    protected abstract double getHalfAngle();

    protected void placeLights() {
        if (level == null) return;
        Map<BlockPos, BlockPos> lightToParent = InvisibleLightBlock.lightToParent(level);
        isUpdatingLights = true;
        try {
            Set<BlockPos> positions = LightConeCalculator.calculate(level, worldPosition,
                getEmitDirection(), getMaxRange(), getHalfAngle());
            for (BlockPos lightPos : positions) {
                // Cells owned by any lamp, this one included, are skipped, so overlapping cones
                // never place twice or take over another lamp's claim.
                if (lightToParent.containsKey(lightPos)) continue;
                // The calculator also returns cells that already hold a light block; this air test
                // drops them, so an unclaimed existing light block is not adopted.
                if (level.getBlockState(lightPos).isAir()) {
                    // UPDATE_CLIENTS alone sends the change to clients without notifying
                    // neighbouring blocks.
                    level.setBlock(lightPos, AlkafirsFloodlights.LIGHT_BLOCK.get().defaultBlockState(), Block.UPDATE_CLIENTS);
                    activeLights.add(lightPos);
                    lightToParent.put(lightPos, worldPosition);
                }
            }
        } finally {
            isUpdatingLights = false;
        }
    }

    public void removeAllLights() {
        if (level == null) return;
        Map<BlockPos, BlockPos> lightToParent = InvisibleLightBlock.lightToParent(level);
        isUpdatingLights = true;
        try {
            for (BlockPos lightPos : activeLights) {
                BlockPos owner = lightToParent.get(lightPos);
                // The claim is removed only if this lamp owns it; a cell claimed by another lamp
                // stays in the map, so the next check leaves its block in place.
                if (this.worldPosition.equals(owner)) {
                    lightToParent.remove(lightPos);
                }
                if (!lightToParent.containsKey(lightPos)) {
                    // Only an unclaimed cell that still holds the light block is cleared, so a
                    // block placed there since is not deleted.
                    if (level.getBlockState(lightPos).is(AlkafirsFloodlights.LIGHT_BLOCK.get())) {
                        level.setBlock(lightPos, Blocks.AIR.defaultBlockState(), Block.UPDATE_CLIENTS);
                    }
                }
            }
        } finally {
            isUpdatingLights = false;
            // Cleared in finally, so the set is emptied even if a setBlock call throws part way
            // through.
            activeLights.clear();
        }
    }

    // Breaking the lamp takes its light away
    @Override
    public void preRemoveSideEffects(BlockPos pos, BlockState state) {
        removeAllLights();
    }

    @Override
    protected void saveAdditional(ValueOutput output) {
        super.saveAdditional(output);
        // The three arrays are filled in one pass, so index i in each holds the same position,
        // though in HashSet order.
        int[] xArr = new int[activeLights.size()];
        int[] yArr = new int[activeLights.size()];
        int[] zArr = new int[activeLights.size()];
        int i = 0;
        for (BlockPos pos : activeLights) {
            xArr[i] = pos.getX();
            yArr[i] = pos.getY();
            zArr[i] = pos.getZ();
            i++;
        }
        output.putIntArray("LightX", xArr);
        output.putIntArray("LightY", yArr);
        output.putIntArray("LightZ", zArr);
    }

    @Override
    protected void loadAdditional(ValueInput input) {
        super.loadAdditional(input);
        activeLights.clear();
        // If any of the three keys is missing, nothing is loaded; if the lengths differ, the
        // shortest wins, e.g. lengths 3, 3 and 2 restore two positions.
        input.getIntArray("LightX").ifPresent(xArr ->
            input.getIntArray("LightY").ifPresent(yArr ->
                input.getIntArray("LightZ").ifPresent(zArr -> {
                    for (int i = 0; i < xArr.length && i < yArr.length && i < zArr.length; i++) {
                        activeLights.add(new BlockPos(xArr[i], yArr[i], zArr[i]));
                    }
                })));
    }
}
