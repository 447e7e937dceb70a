// Example: plays the host (FML and the game, on the stand-in in stubs/) for Alkafir's Factory Lights and prints what came back.
package com.sydezo.floodlights.example;

import com.sydezo.floodlights.AlkafirsFloodlights;
import com.sydezo.floodlights.block.InvisibleLightBlock;
import com.sydezo.floodlights.client.ClientEvents;

import java.util.Collections;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.common.NeoForge;

/**
 * Runs the mod's startup and one lamp placement without a running game, then prints how much got
 * registered and how many light blocks the placed lamp owns.
 */
public class Example {
    public static void main(String[] args) {
        // FML: construct the mod with its event bus, then fire the client registration events
        IEventBus modBus = BusBuilder.builder().build();
        // The constructor must run before the two posts below, because the renderer and screen
        // events are only answered by listeners it adds to this bus.
        new AlkafirsFloodlights(modBus);
        // post hands back the event it was given, so the maps that listeners filled can be read
        // from it when printing.
        EntityRenderersEvent.RegisterRenderers renderers = modBus.post(new EntityRenderersEvent.RegisterRenderers());
        RegisterMenuScreensEvent screens = modBus.post(new RegisterMenuScreensEvent());
        // ClientEvents' static handlers go on the game-wide bus, not on the mod bus built above.
        NeoForge.EVENT_BUS.register(ClientEvents.class);
        CreativeModeTab tab = AlkafirsFloodlights.CREATIVE_TAB.get();
        // The tab's display list stays empty until buildContents runs, so the printed tab count
        // depends on this call.
        tab.buildContents(new CreativeModeTab.ItemDisplayParameters(false));

        // The game: a small room with a stone floor and roof, and a redstone block beside the lamp's place
        ServerLevel level = new ServerLevel();
        // Floor at y = 0 and roof at y = 8 cover 25 x 25 columns, from -12 to 12 on both axes, set
        // with UPDATE_CLIENTS, unlike the redstone block below, which uses UPDATE_ALL.
        for (int x = -12; x <= 12; x++) {
            for (int z = -12; z <= 12; z++) {
                level.setBlock(new BlockPos(x, 0, z), Blocks.STONE.defaultBlockState(), Block.UPDATE_CLIENTS);
                level.setBlock(new BlockPos(x, 8, z), Blocks.STONE.defaultBlockState(), Block.UPDATE_CLIENTS);
            }
        }
        // The lamp ends up at (0, 1, 0), one above the floor block it is placed against, so this
        // redstone block sits right beside it to the east.
        level.setBlock(new BlockPos(1, 1, 0), Blocks.REDSTONE_BLOCK.defaultBlockState(), Block.UPDATE_ALL);
        BlockPos floor = new BlockPos(0, 0, 0);
        ItemStack stack = new ItemStack(AlkafirsFloodlights.IRON_FLOODLIGHT_ITEM.get());
        ((BlockItem) stack.getItem()).place(new BlockPlaceContext(level, new Player(level), InteractionHand.MAIN_HAND,
                stack, new BlockHitResult(Vec3.atCenterOf(floor), Direction.UP, floor, false)));
        // Five block-entity ticks run before anything is counted, as the tests also do after
        // placing a lamp.
        for (int tick = 0; tick < 5; tick++) level.tickBlockEntities();

        System.out.println("blocks: " + AlkafirsFloodlights.BLOCKS.getEntries().size());
        System.out.println("items: " + AlkafirsFloodlights.ITEMS.getEntries().size());
        System.out.println("block-entity types: " + AlkafirsFloodlights.BLOCK_ENTITIES.getEntries().size());
        System.out.println("creative tab entries: " + tab.getDisplayItems().size());
        System.out.println("block-entity renderers: " + renderers.blockEntityRenderers.size());
        System.out.println("menu screens: " + screens.screens.size());
        // Counts the level's light-to-parent entries whose parent is (0, 1, 0), the lamp's own
        // place.
        System.out.println("light blocks placed by the iron floodlight: "
                + Collections.frequency(InvisibleLightBlock.lightToParent(level).values(), floor.above()));
    }
}
