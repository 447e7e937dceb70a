/*
 * Tests the recast rules of light blocks: setting a block into a light's place or beside a light
 * raises the lamp's needsRecalc, and the next tick clears it. The lamp's own placing and removing
 * of lights leaves the flag down. A second test checks that two levels keep separate light maps
 * for the same coordinates.
 */
package com.sydezo.floodlights.block;

import static com.sydezo.floodlights.Host.place;
import static com.sydezo.floodlights.Host.room;
import static com.sydezo.floodlights.Host.set;
import static com.sydezo.floodlights.Host.tick;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sydezo.floodlights.AlkafirsFloodlights;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class InvisibleLightBlockTest {

    @Test
    void aChangeInOrBesideTheBeamMakesTheLampRecastButItsOwnUpdatesDoNot() {
        ServerLevel level = room(new ServerLevel(), true);
        set(level, new BlockPos(1, 1, 0), Blocks.REDSTONE_BLOCK);
        // Placed on top of the floor block at the origin, the lamp stands at (0, 1, 0) with the
        // redstone block to its east.
        BlockPos lamp = place(level, AlkafirsFloodlights.IRON_FLOODLIGHT_ITEM.get(), new BlockPos(0, 0, 0), Direction.UP, 0);
        tick(level, 5);
        FloodlightBlockEntity be = (FloodlightBlockEntity) level.getBlockEntity(lamp);
        assertFalse(be.needsRecalc, "placing its own lights");
        BlockPos underRoof = new BlockPos(0, 7, 0);
        BlockPos belowThat = new BlockPos(0, 6, 0);
        // The top light is at (0, 7, 0), the air just under the stone roof at y = 8, while (0, 6,
        // 0) has no light yet.
        assertEquals(lamp, InvisibleLightBlock.lightToParent(level).get(underRoof));
        assertFalse(InvisibleLightBlock.lightToParent(level).containsKey(belowThat));

        // A stone set into a light's place stays, and the lamp lights around it
        set(level, underRoof, Blocks.STONE);
        // The stone replaces the light block, whose removal hook looks up its parent and marks it.
        assertTrue(be.needsRecalc);
        tick(level, 1);
        assertFalse(be.needsRecalc, "removing and placing its own lights");
        assertTrue(level.getBlockState(underRoof).is(Blocks.STONE));
        assertFalse(InvisibleLightBlock.lightToParent(level).containsKey(underRoof));
        // With the top spot filled, the recast lamp puts a light at (0, 6, 0) instead.
        assertTrue(level.getBlockState(belowThat).is(AlkafirsFloodlights.LIGHT_BLOCK.get()));

        // Taking it out again: the light beside it tells the lamp
        set(level, underRoof, Blocks.AIR);
        // Air is not a light block, so here it is the light at (0, 6, 0) whose neighbour changed
        // that marks the lamp.
        assertTrue(be.needsRecalc);
        tick(level, 1);
        assertEquals(lamp, InvisibleLightBlock.lightToParent(level).get(underRoof));
        assertTrue(level.getBlockState(belowThat).isAir());
    }

    @Test
    void lampsInTwoLevelsLightTheSameCoordinatesEachForItself() {
        // room clears every level's light map, so both rooms are built before any lamp goes in;
        // building the second after lighting the first would wipe the first one's entries.
        ServerLevel[] levels = {room(new ServerLevel(), true), room(new ServerLevel(), true)};
        BlockPos lamp = null;
        for (ServerLevel level : levels) {
            set(level, new BlockPos(1, 1, 0), Blocks.REDSTONE_BLOCK);
            lamp = place(level, AlkafirsFloodlights.IRON_FLOODLIGHT_ITEM.get(), new BlockPos(0, 0, 0), Direction.UP, 0);
            tick(level, 5);
        }
        BlockPos underRoof = new BlockPos(0, 7, 0);
        for (ServerLevel level : levels) {
            // lamp holds the last level's position, which is (0, 1, 0) in both.
            assertEquals(lamp, InvisibleLightBlock.lightToParent(level).get(underRoof));
            assertTrue(level.getBlockState(underRoof).is(AlkafirsFloodlights.LIGHT_BLOCK.get()));
        }
    }
}
