/*
 * Tests the sunroof set into a hole in the roof: by day and with open sky above it, it lights
 * straight down to the floor and a zombie beneath it burns. Night, or a block on top, takes its
 * lights away and closes the window animation, and clearing the cover by day brings both back.
 */
package com.sydezo.floodlights.block;

import static com.sydezo.floodlights.Host.animation;
import static com.sydezo.floodlights.Host.lights;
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
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class SunroofTest {

    @Test
    void letsTheDaylightDownOnlyByDayAndUncovered() {
        ServerLevel level = room(new ServerLevel(), true);
        set(level, new BlockPos(0, 8, 0), Blocks.AIR);
        // Clicked on the west face of the roof block at (1, 8, 0), the sunroof fills the hole at
        // (0, 8, 0).
        BlockPos roof = place(level, AlkafirsFloodlights.SUNROOF_ITEM.get(), new BlockPos(1, 8, 0), Direction.WEST, 0);
        Zombie zombie = new Zombie(level);
        zombie.setPos(0.5, 1, 0.5);
        level.addFreshEntity(zombie);
        tick(level, 20);
        SunroofBlockEntity be = (SunroofBlockEntity) level.getBlockEntity(roof);
        // The cone helper checks the downward beam within 75 degrees and reaches (0, 1, 0), just
        // above the floor.
        assertTrue(LampTest.cone(level, roof, new Vec3(0, -1, 0), 75, 48).contains(new BlockPos(0, 1, 0)));
        assertTrue(zombie.isOnFire());
        assertEquals("Top window open", animation(be, "window"));

        // Day time 13000 counts as night.
        level.setDayTime(13000);
        tick(level, 1);
        assertEquals(0, lights(level, roof));
        assertEquals("Top window close", animation(be, "window"));

        level.setDayTime(0);
        tick(level, 1);
        assertTrue(lights(level, roof) > 0);
        set(level, roof.above(), Blocks.STONE);
        tick(level, 1);
        assertEquals(0, lights(level, roof));
        // The light block just above the floor is gone from the world, not only from the map.
        assertFalse(level.getBlockState(new BlockPos(0, 1, 0)).is(AlkafirsFloodlights.LIGHT_BLOCK.get()));
        assertEquals("Top window close", animation(be, "window"));

        set(level, roof.above(), Blocks.AIR);
        tick(level, 1);
        assertTrue(lights(level, roof) > 0, "uncovered by day");
        assertEquals("Top window open", animation(be, "window"));
    }
}
