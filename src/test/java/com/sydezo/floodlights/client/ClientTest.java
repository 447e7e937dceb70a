/*
 * Drives the client side in a room built on a ClientLevel. The distributer screen draws its
 * texture and a state line, Day, Night or Blocked, above the range. Pressing F7 toggles a
 * block-light label for each floored column near the player. Every block entity renders the
 * texture and model of its variant, the office LED adds a glow layer when powered, and item
 * renders use set scales for each display context.
 */
package com.sydezo.floodlights.client;

import static com.sydezo.floodlights.Host.room;
import static com.sydezo.floodlights.Host.set;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sydezo.floodlights.AlkafirsFloodlights;
import com.sydezo.floodlights.Host;
import com.sydezo.floodlights.block.OfficeLedLightBlock;
import com.sydezo.floodlights.block.SunlightDistributerMenu;
import com.geckolib.animatable.GeoItem;
import com.geckolib.animatable.client.GeoRenderProvider;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;
import net.neoforged.neoforge.common.NeoForge;

import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

class ClientTest {
    private static final String NS = AlkafirsFloodlights.MOD_ID + ":";

    private static SubmitNodeCollector render(BlockEntity be) {
        // Looks up the provider registered for the block entity's type at startup, builds a
        // renderer and collects what it draws.
        return Host.RENDERERS.blockEntityRenderers.get(be.getType()).create(new BlockEntityRendererProvider.Context()).render(be);
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    void distributerScreenShowsDayNightOrBlockedAndRange() {
        ClientLevel level = room(new ClientLevel(), false);
        BlockPos pos = new BlockPos(0, 1, 0);
        set(level, pos, AlkafirsFloodlights.SUNLIGHT_DISTRIBUTER.get());
        Player player = new Player(level);
        // The buffer carries the block position, which the menu uses to find its block entity.
        SunlightDistributerMenu menu = AlkafirsFloodlights.DISTRIBUTER_MENU.get()
                .create(1, player.getInventory(), new RegistryFriendlyByteBuf().writeBlockPos(pos));
        AbstractContainerScreen<?> screen = ((MenuScreens.ScreenConstructor) Host.SCREENS.screens.get(menu.getType()))
                .create(menu, player.getInventory(), Component.translatable("container.alkafirs_factory_lights.sunlight_distributer"));
        List<String> shown = List.of();
        for (int step = 0; step < 3; step++) {
            // Steps run in order with no reset: night first, then stone on top as well, which
            // makes Blocked win over Night.
            if (step == 1) level.setDayTime(13000);
            if (step == 2) set(level, pos.above(), Blocks.STONE);
            GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
            screen.extractBackground(graphics, 0, 0, 0);
            assertEquals(NS + "textures/gui/sunlight_distributer.png", graphics.blits.get(0).toString());
            shown = graphics.texts.stream().map(GuiGraphicsExtractor.Text::text).toList();
            // Range stays 32 throughout, as no lenses are in.
            assertEquals(List.of(List.of("Day", "Range: 32"), List.of("Night", "Range: 32"), List.of("Blocked", "Range: 32")).get(step), shown);
        }
    }

    @Test
    void f7ShowsTheBlockLightOfEachFloorNearThePlayer() {
        ClientLevel level = room(new ClientLevel(), false);
        set(level, new BlockPos(3, 1, 0), AlkafirsFloodlights.LIGHT_BLOCK.get());
        Minecraft mc = Minecraft.getInstance();
        mc.level = level;
        mc.player = new Player(level);
        mc.player.setPos(0.5, 1, 0.5);
        mc.font.drawn.clear();
        NeoForge.EVENT_BUS.post(new RenderLevelStageEvent.AfterTranslucentBlocks());
        // Nothing draws until F7 is pressed.
        assertTrue(mc.font.drawn.isEmpty(), "off until F7");

        // 296 is the GLFW key code for F7 and action 1 a press; the second press turns the labels
        // off again, after the render in between.
        NeoForge.EVENT_BUS.post(new InputEvent.Key(296, 1));
        NeoForge.EVENT_BUS.post(new RenderLevelStageEvent.AfterTranslucentBlocks());
        NeoForge.EVENT_BUS.post(new InputEvent.Key(296, 1));
        // The room is 21 x 21, so each floored column gets one label.
        assertEquals(21 * 21, mc.font.drawn.size(), "one label a floored column");
        // Labels float at y = 1.02, just above the floor's top face at the column's centre, so
        // (3.5, 1.02, 0.5) is the label over the light block.
        Font.Drawn lit = mc.font.drawn.stream().filter(d -> d.at().distance(new Vector3f(3.5f, 1.02f, 0.5f)) < 1e-3).findFirst().orElseThrow();
        assertEquals("15", lit.text());
        // Colours are ARGB: full-light labels are opaque green, unlit ones opaque red.
        assertEquals(0xFF00FF00, lit.color());
        Font.Drawn dark = mc.font.drawn.stream().filter(d -> d.at().distance(new Vector3f(-9.5f, 1.02f, -9.5f)) < 1e-3).findFirst().orElseThrow();
        assertEquals("0", dark.text());
        assertEquals(0xFFFF0000, dark.color());
    }

    @Test
    void blockEntitiesAndItemsRenderTheirVariantsModels() {
        ClientLevel level = room(new ClientLevel(), false);
        int x = 0;
        for (var holder : AlkafirsFloodlights.BLOCKS.getEntries()) {
            Block block = holder.get();
            if (!(block instanceof EntityBlock)) continue;
            BlockPos pos = new BlockPos(x += 2, 1, 0);
            set(level, pos, block);
            SubmitNodeCollector.Draw draw = render(level.getBlockEntity(pos)).draws.get(0);
            // Inverted blocks share the textures of the normal ones, so the prefix is dropped from
            // the id path.
            String variant = holder.getId().getPath().replace("inverted_", "");
            assertEquals(NS + "textures/item/" + variant + ".png", draw.texture().toString());
            // Phasing variants keep their own texture but share the plain model.
            assertEquals(NS + "geo/item/" + variant.replace("_phasing", "") + ".geo.json", draw.model().toString());
        }

        // The office LED's glow layer draws only while it is lit
        BlockPos led = new BlockPos(0, 5, 0);
        set(level, led, AlkafirsFloodlights.OFFICE_LED_LIGHT.get());
        // Unpowered, the LED draws its base model only.
        assertEquals(1, render(level.getBlockEntity(led)).draws.size());
        level.setBlock(led, level.getBlockState(led).setValue(OfficeLedLightBlock.POWERED, true), Block.UPDATE_CLIENTS);
        // Powered, a second draw carries the glowmask texture with glow set.
        SubmitNodeCollector.Draw glow = render(level.getBlockEntity(led)).draws.get(1);
        assertTrue(glow.glow());
        assertEquals(NS + "textures/item/office_led_light_glowmask.png", glow.texture().toString());

        for (var holder : AlkafirsFloodlights.ITEMS.getEntries()) {
            // Every GeoItem item must draw something in the GUI context.
            if (holder.get() instanceof GeoItem) assertFalse(poses(holder.get(), ItemDisplayContext.GUI).draws.isEmpty());
        }
        assertEquals(0.35f, scale(AlkafirsFloodlights.IRON_FACTORY_LIGHT_ITEM.get(), ItemDisplayContext.GUI), 1e-5);
        assertEquals(0.7f, scale(AlkafirsFloodlights.IRON_FLOODLIGHT_ITEM.get(), ItemDisplayContext.FIXED), 1e-5);
        assertEquals(0.25f, scale(AlkafirsFloodlights.SUNROOF_ITEM.get(), ItemDisplayContext.GROUND), 1e-5);
        assertEquals(0.6f, scale(AlkafirsFloodlights.OFFICE_LED_LIGHT_ITEM.get(), ItemDisplayContext.FIRST_PERSON_RIGHT_HAND), 1e-5);
    }

    private static SubmitNodeCollector poses(Item item, ItemDisplayContext context) {
        SubmitNodeCollector collector = new SubmitNodeCollector();
        GeoRenderProvider.of((GeoItem) item).getGeoItemRenderer().renderByItem(new ItemStack(item), context, new PoseStack(), collector);
        return collector;
    }

    private static float scale(Item item, ItemDisplayContext context) {
        // Scale is read from the first draw's pose matrix along y.
        return poses(item, context).draws.get(0).pose().getScale(new Vector3f()).y;
    }
}
