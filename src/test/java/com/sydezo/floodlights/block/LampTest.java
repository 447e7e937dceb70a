/*
 * Tests each kind of lamp in a small room: where its lights land, when it lights, and how
 * placement and tilt aim it. The cone helper gathers all positions the level's light map assigns
 * to a lamp and fails if any is not a light block or lies outside the given range and half angle.
 * poweredOnFloor places a lamp at (0, 1, 0) with a redstone block beside it and ticks five times.
 * Counts are read through the light map, so they hold only until the next room call clears it.
 */
package com.sydezo.floodlights.block;

import static com.sydezo.floodlights.Host.animation;
import static com.sydezo.floodlights.Host.lights;
import static com.sydezo.floodlights.Host.place;
import static com.sydezo.floodlights.Host.room;
import static com.sydezo.floodlights.Host.set;
import static com.sydezo.floodlights.Host.tick;
import static com.sydezo.floodlights.Host.use;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sydezo.floodlights.AlkafirsFloodlights;

import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class LampTest {
    private static final BlockPos FLOOR = new BlockPos(0, 0, 0);

    /** The lamp's light blocks, each checked to be a light block in its cone. */
    static Set<BlockPos> cone(Level level, BlockPos lamp, Vec3 direction, double halfAngleDegrees, int range) {
        // Every light a lamp owns is a key whose value is the lamp's position.
        Set<BlockPos> lights = InvisibleLightBlock.lightToParent(level).entrySet().stream()
                .filter(e -> e.getValue().equals(lamp)).map(Map.Entry::getKey).collect(Collectors.toSet());
        for (BlockPos light : lights) {
            assertTrue(level.getBlockState(light).is(AlkafirsFloodlights.LIGHT_BLOCK.get()));
            Vec3 offset = Vec3.atCenterOf(light).subtract(Vec3.atCenterOf(lamp));
            // Distance is measured centre to centre, so range is in blocks from the lamp.
            assertTrue(offset.length() <= range, light + " out of range");
            // The dot product of the unit offset with the unit direction is the cosine of the
            // angle between them. At 45 degrees the limit is about 0.7071, and a light at offset
            // (1, 1, 0) gives exactly that against (0, 1, 0), passing only through the 1e-9
            // tolerance.
            assertTrue(offset.normalize().dot(direction) >= Math.cos(Math.toRadians(halfAngleDegrees)) - 1e-9, light + " out of the cone");
        }
        return lights;
    }

    /** A lamp placed on the floor of a roofed room with a redstone block beside it. */
    private static BlockPos poweredOnFloor(ServerLevel level, Item item) {
        set(level, new BlockPos(1, 1, 0), Blocks.REDSTONE_BLOCK);
        BlockPos lamp = place(level, item, FLOOR, Direction.UP, 0);
        tick(level, 5);
        return lamp;
    }

    @Test
    void floodlightLightsItsConeWhenPoweredAndTiltReAimsIt() {
        ServerLevel level = room(new ServerLevel(), true);
        // A yaw of 90 sets the horizontal ORIENTATION checked below, while the clicked UP face
        // sets FACING.
        BlockPos lamp = place(level, AlkafirsFloodlights.IRON_FLOODLIGHT_ITEM.get(), FLOOR, Direction.UP, 90);
        BlockState placed = level.getBlockState(lamp);
        assertEquals(Direction.UP, placed.getValue(FloodlightBlock.FACING));
        assertEquals(Direction.WEST, placed.getValue(FloodlightBlock.ORIENTATION));
        assertEquals(6, placed.getValue(FloodlightBlock.TILT));
        tick(level, 5);
        // No redstone is near this lamp yet, so it owns no lights.
        assertEquals(0, lights(level, lamp), "unpowered");

        BlockPos redstone = lamp.relative(Direction.EAST);
        set(level, redstone, Blocks.REDSTONE_BLOCK);
        tick(level, 1);
        // The straight cone is checked against the vertical with a 45-degree half angle and range
        // 48.
        Set<BlockPos> straight = cone(level, lamp, new Vec3(0, 1, 0), 45, 48);
        assertFalse(straight.isEmpty());
        FloodlightBlockEntity be = (FloodlightBlockEntity) level.getBlockEntity(lamp);
        assertEquals("mount_up_west", animation(be, "mount"));

        Player player = new Player(level);
        // Using the lamp with an empty hand steps its tilt, and the next tick re-aims the beam.
        use(level, lamp, player);
        tick(level, 1);
        assertEquals(15, Math.abs(be.getTiltAngle()));
        assertEquals("tilt_7", animation(be, "tilt"));
        Set<BlockPos> tilted = cone(level, lamp, be.getEmitDirection(), 45, 48);
        assertNotEquals(straight, tilted);
        // An x component above 0.2 shows the beam leaning along the east-west line.
        assertTrue(Math.abs(be.getEmitDirection().x) > 0.2, "tilted along the east-west line it was placed on");
        for (int i = 0; i < 6; i++) use(level, lamp, player);
        assertEquals(0, level.getBlockState(lamp).getValue(FloodlightBlock.TILT), "12 wraps to 0");

        set(level, redstone, Blocks.AIR);
        tick(level, 1);
        assertEquals(0, lights(level, lamp));
        // The lights are removed from the world itself, not only from the map.
        assertTrue(tilted.stream().allMatch(p -> level.getBlockState(p).isAir()));
    }

    @Test
    void waterNeitherHoldsLightNorBlocksTheBeam() {
        // With no roof, the stone at (0, 9, 0) gives the beam a ceiling above the open y = 8
        // layer, while the water at (0, 5, 0) sits in its path.
        ServerLevel level = room(new ServerLevel(), false);
        set(level, new BlockPos(0, 5, 0), Blocks.WATER);
        set(level, new BlockPos(0, 9, 0), Blocks.STONE);
        BlockPos lamp = poweredOnFloor(level, AlkafirsFloodlights.IRON_SPOTLIGHT_ITEM.get());
        Set<BlockPos> lit = cone(level, lamp, new Vec3(0, 1, 0), 15, 48);
        assertFalse(lit.contains(new BlockPos(0, 4, 0)));
        // (0, 8, 0) lies above the water, so the beam still reached it.
        assertTrue(lit.contains(new BlockPos(0, 8, 0)));
    }

    @Test
    void spotlightConeIsNarrower() {
        ServerLevel floodLevel = room(new ServerLevel(), true);
        // The floodlight count is taken before the second room is built, because room clears the
        // light maps that lights reads.
        int flood = lights(floodLevel, poweredOnFloor(floodLevel, AlkafirsFloodlights.GOLD_FLOODLIGHT_ITEM.get()));
        ServerLevel level = room(new ServerLevel(), true);
        BlockPos spot = poweredOnFloor(level, AlkafirsFloodlights.GOLD_SPOTLIGHT_ITEM.get());
        int narrow = cone(level, spot, new Vec3(0, 1, 0), 15, 48).size();
        // Besides being smaller, every spotlight light must lie within 15 degrees of the vertical.
        assertTrue(narrow > 0 && narrow < flood, narrow + " vs " + flood);
    }

    @Test
    void invertedLampIsLitUnpoweredAndBreakingItTakesItsLightAway() {
        ServerLevel level = room(new ServerLevel(), true);
        // No redstone is placed in this room, yet the inverted lamp lights.
        BlockPos lamp = place(level, AlkafirsFloodlights.INVERTED_COPPER_FLOODLIGHT_ITEM.get(), FLOOR, Direction.UP, 0);
        tick(level, 5);
        Set<BlockPos> lit = cone(level, lamp, new Vec3(0, 1, 0), 45, 48);
        assertFalse(lit.isEmpty());
        set(level, lamp, Blocks.AIR);
        // No tick runs after the lamp is replaced by air, so the lights go at once.
        assertEquals(0, lights(level, lamp));
        assertTrue(lit.stream().allMatch(p -> level.getBlockState(p).isAir()));
    }

    @Test
    void factoryLightShinesStraightDown() {
        ServerLevel level = room(new ServerLevel(), true);
        set(level, new BlockPos(1, 7, 0), Blocks.REDSTONE_BLOCK);
        // Placed against the underside of the roof block, the lamp hangs at (0, 7, 0), with the
        // redstone block at (1, 7, 0) beside it.
        BlockPos lamp = place(level, AlkafirsFloodlights.IRON_FACTORY_LIGHT_ITEM.get(), new BlockPos(0, 8, 0), Direction.DOWN, 0);
        tick(level, 5);
        // A light at (0, 1, 0), just above the floor, shows the beam crossed the whole room.
        assertTrue(cone(level, lamp, new Vec3(0, -1, 0), 75, 48).contains(new BlockPos(0, 1, 0)));

        // The inverted one hangs at (5, 7, 5), away from the redstone, and lights anyway.
        BlockPos inverted = place(level, AlkafirsFloodlights.INVERTED_GOLD_FACTORY_LIGHT_ITEM.get(), new BlockPos(5, 8, 5), Direction.DOWN, 0);
        tick(level, 5);
        assertFalse(cone(level, inverted, new Vec3(0, -1, 0), 75, 48).isEmpty());
    }

    @Test
    void officeLedShinesAlongTheFaceItWasPlacedOn() {
        ServerLevel level = room(new ServerLevel(), false);
        set(level, new BlockPos(0, 1, 0), Blocks.STONE);
        set(level, new BlockPos(0, 2, 0), Blocks.REDSTONE_BLOCK);
        // Clicked on the east face of the stone at (0, 1, 0), the LED sits at (1, 1, 0), which
        // only touches the redstone at (0, 2, 0) by an edge.
        BlockPos lamp = place(level, AlkafirsFloodlights.OFFICE_LED_LIGHT_ITEM.get(), new BlockPos(0, 1, 0), Direction.EAST, 0);
        assertEquals(Direction.EAST, level.getBlockState(lamp).getValue(OfficeLedLightBlock.FACING));
        set(level, lamp.above(), Blocks.REDSTONE_BLOCK);
        tick(level, 5);
        // The redstone block set right above the LED powers it, and its beam is checked with range
        // 20.
        assertFalse(cone(level, lamp, new Vec3(1, 0, 0), 75, 20).isEmpty());
        assertEquals("mount_east", animation((OfficeLedLightBlockEntity) level.getBlockEntity(lamp), "mount"));
    }
}
