/*
 * Tests the sunlight distributer in an open room with a stone wall at x = 3. By day it lights
 * around itself, dimmer lights by night, and sets monsters in its line of sight on fire. Lenses
 * enter through its menu: each lens adds range, and a phasing lens swaps the block for the phasing
 * variant, which lights past the wall until the lens is taken out. A block above it turns it off.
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
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sydezo.floodlights.AlkafirsFloodlights;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class SunlightDistributerTest {
    /**
     * Menu slots 0 and 1 are the distributer's, then 27 main inventory slots, so this is the menu
     * index of the player's first hotbar slot.
     */
    private static final int HOTBAR = 2 + 27;

    private static Zombie zombie(ServerLevel level, int x, int z) {
        Zombie zombie = new Zombie(level);
        // The zombie stands at a block centre on the floor's top face.
        zombie.setPos(x + 0.5, 1, z + 0.5);
        level.addFreshEntity(zombie);
        return zombie;
    }

    @Test
    void lightsASphereUnderTheSkyBurnsMonstersInSightAndTakesLensesThroughItsMenu() {
        ServerLevel level = room(new ServerLevel(), false);
        for (int z = -10; z <= 10; z++) {
            // The wall fills x = 3 from y = 1 to 3 across the whole room, between the distributer
            // and the hidden zombie at x = 5.
            for (int y = 1; y <= 3; y++) set(level, new BlockPos(3, y, z), Blocks.STONE);
        }
        BlockPos behindWall = new BlockPos(4, 1, 0);
        BlockPos pos = place(level, AlkafirsFloodlights.SUNLIGHT_DISTRIBUTER_ITEM.get(), new BlockPos(0, 0, 0), Direction.UP, 0);
        Zombie inSight = zombie(level, -2, 0);
        Zombie hidden = zombie(level, 5, 0);
        tick(level, 20);
        SunlightDistributerBlockEntity be = (SunlightDistributerBlockEntity) level.getBlockEntity(pos);
        assertEquals(15, level.getBlockState(pos).getLightEmission(), "active");
        assertTrue(level.getBlockState(new BlockPos(-1, 1, 0)).is(AlkafirsFloodlights.LIGHT_BLOCK.get()));
        assertFalse(InvisibleLightBlock.lightToParent(level).containsKey(behindWall));
        assertTrue(inSight.isOnFire());
        assertFalse(hidden.isOnFire());
        assertEquals("Mirrow Panels open", animation(be, "panels"));
        // The rotation controller is read only after the manager handles animations once.
        be.getAnimatableInstanceCache().getManagerForId(0).handleAnimations();
        assertEquals("distributer_rotation", animation(be, "rotation"));

        // Day time 13000 counts as night here: lights turn dim and the panels close.
        level.setDayTime(13000);
        tick(level, 1);
        assertTrue(level.getBlockState(new BlockPos(-1, 1, 0)).is(AlkafirsFloodlights.DIM_LIGHT_BLOCK.get()));
        assertEquals("Mirrow Panels close", animation(be, "panels"));
        be.getAnimatableInstanceCache().getManagerForId(0).handleAnimations();
        assertNull(animation(be, "rotation"));
        level.setDayTime(0);

        // Lenses go in through the menu: only a lens fits slot 0, only a phasing lens slot 1
        Player player = new Player(level);
        use(level, pos, player);
        SunlightDistributerMenu menu = (SunlightDistributerMenu) player.containerMenu;
        player.getInventory().setItem(0, new ItemStack(AlkafirsFloodlights.MIRROR.get()));
        player.getInventory().setItem(1, new ItemStack(AlkafirsFloodlights.LENS_UPGRADE.get()));
        player.getInventory().setItem(2, new ItemStack(AlkafirsFloodlights.PHASING_LENS.get()));
        // The mirror fits neither slot, so quick-moving it returns an empty stack.
        assertTrue(menu.quickMoveStack(player, HOTBAR).isEmpty());
        menu.quickMoveStack(player, HOTBAR + 1);
        // One lens: 32 + 24 = 56.
        assertEquals(56, be.getRange());
        menu.quickMoveStack(player, HOTBAR + 2);
        assertTrue(menu.getSlot(1).getItem().is(AlkafirsFloodlights.PHASING_LENS.get()));

        // The phasing lens turns it into the phasing distributer, lenses kept, lighting past the wall
        tick(level, 1);
        assertTrue(level.getBlockState(pos).is(AlkafirsFloodlights.SUNLIGHT_DISTRIBUTER_PHASING.get()));
        // The block changes on the next tick, after which the open menu is no longer valid.
        assertFalse(menu.stillValid(player));
        SunlightDistributerBlockEntity phasing = (SunlightDistributerBlockEntity) level.getBlockEntity(pos);
        assertEquals(AlkafirsFloodlights.SUNLIGHT_DISTRIBUTER_PHASING_BE.get(), phasing.getType());
        // The phasing block entity keeps the lens, so the range stays 56.
        assertEquals(56, phasing.getRange());
        tick(level, 5);
        // With the phasing lens the light reaches behindWall, on the far side of the wall.
        assertEquals(pos, InvisibleLightBlock.lightToParent(level).get(behindWall));

        // Taking it out turns it back
        use(level, pos, player);
        ((SunlightDistributerMenu) player.containerMenu).quickMoveStack(player, 1);
        // Quick-moving menu slot 1 sends the phasing lens back to the player; six ticks let the
        // block change back and recast.
        tick(level, 6);
        assertTrue(level.getBlockState(pos).is(AlkafirsFloodlights.SUNLIGHT_DISTRIBUTER.get()));
        assertEquals(56, ((SunlightDistributerBlockEntity) level.getBlockEntity(pos)).getRange());
        assertFalse(InvisibleLightBlock.lightToParent(level).containsKey(behindWall));

        // Covered, it goes dark
        set(level, pos.above(), Blocks.STONE);
        tick(level, 1);
        // ACTIVE goes false and all its lights go once stone covers it.
        assertFalse(level.getBlockState(pos).getValue(SunlightDistributerBlock.ACTIVE));
        assertEquals(0, lights(level, pos));
    }
}
