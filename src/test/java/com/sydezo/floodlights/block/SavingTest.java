/*
 * Checks that saved block-entity data survives a save and load into a fresh object: an inverted
 * floodlight keeps its set of active light positions, and a sunlight distributer keeps its lens
 * slots. The distributer is reloaded without ticking, so its range and phasing state come from the
 * loaded inventory alone.
 */
package com.sydezo.floodlights.block;

import static com.sydezo.floodlights.Host.place;
import static com.sydezo.floodlights.Host.room;
import static com.sydezo.floodlights.Host.tick;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sydezo.floodlights.AlkafirsFloodlights;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.storage.TagValueInput;
import net.minecraft.world.level.storage.TagValueOutput;

import org.junit.jupiter.api.Test;

class SavingTest {

    /**
     * Writes saved's data without metadata into a tag, then loads that tag into fresh; fresh must
     * already have a position and block state.
     */
    private static <T extends BlockEntity> T reload(BlockEntity saved, T fresh) {
        TagValueOutput output = new TagValueOutput();
        saved.saveWithoutMetadata(output);
        fresh.loadWithComponents(TagValueInput.create(output.buildResult()));
        return fresh;
    }

    @Test
    void lampsKeepTheirLightsAndTheDistributerItsLenses() {
        ServerLevel level = room(new ServerLevel(), true);
        // Inverted, so it lights without power and has active lights after five ticks.
        BlockPos lamp = place(level, AlkafirsFloodlights.INVERTED_IRON_FLOODLIGHT_ITEM.get(), new BlockPos(0, 0, 0), Direction.UP, 0);
        tick(level, 5);
        FloodlightBlockEntity lit = (FloodlightBlockEntity) level.getBlockEntity(lamp);
        assertFalse(lit.activeLights.isEmpty());
        assertEquals(lit.activeLights,
                reload(lit, new FloodlightBlockEntity(lit.getType(), lamp, lit.getBlockState())).activeLights);

        BlockPos pos = place(level, AlkafirsFloodlights.SUNLIGHT_DISTRIBUTER_ITEM.get(), new BlockPos(5, 0, 5), Direction.UP, 0);
        SunlightDistributerBlockEntity distributer = (SunlightDistributerBlockEntity) level.getBlockEntity(pos);
        distributer.getInventory().setItem(0, new ItemStack(AlkafirsFloodlights.LENS_UPGRADE.get(), 3));
        distributer.getInventory().setItem(1, new ItemStack(AlkafirsFloodlights.PHASING_LENS.get()));
        SunlightDistributerBlockEntity loaded = reload(distributer, new SunlightDistributerBlockEntity(pos, distributer.getBlockState()));
        // Base range 32 plus 24 for each lens: three lenses give 32 + 72 = 104.
        assertEquals(32 + 3 * 24, loaded.getRange());
        assertTrue(loaded.hasPhasingLens());
    }
}
