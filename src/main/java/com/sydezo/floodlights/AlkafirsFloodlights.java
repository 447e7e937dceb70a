/*
 * Declares the mod's blocks, items, block entity types, menu type and creative tab as deferred
 * registry entries, then attaches the five registers to the mod event bus when the mod is
 * constructed. Each entry is a holder whose factory runs only when NeoForge fires the event for
 * that registry. Item and block entity type factories call .get() on block holders, which works
 * because blocks are registered before items and block entity types. The light fixtures share one
 * property chain that differs only in strength and in the flags passed to their constructors, and
 * the creative tab lists every item registered here in a fixed order. Renderer and screen
 * listeners are added only when a client-side class can be loaded.
 */
package com.sydezo.floodlights;

import com.sydezo.floodlights.block.FactoryLightBlock;
import com.sydezo.floodlights.block.FactoryLightBlockEntity;
import com.sydezo.floodlights.block.FloodlightBlock;
import com.sydezo.floodlights.block.FloodlightBlockEntity;
import com.sydezo.floodlights.block.InvisibleLightBlock;
import com.sydezo.floodlights.block.OfficeLedLightBlock;
import com.sydezo.floodlights.block.OfficeLedLightBlockEntity;
import com.sydezo.floodlights.block.SunlightDistributerBlock;
import com.sydezo.floodlights.block.SunlightDistributerBlockEntity;
import com.sydezo.floodlights.block.SunlightDistributerMenu;
import com.sydezo.floodlights.block.SunroofBlock;
import com.sydezo.floodlights.block.SunroofBlockEntity;
import com.sydezo.floodlights.client.ClientRegistration;
import com.sydezo.floodlights.item.FloodlightBlockItem;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

@Mod(AlkafirsFloodlights.MOD_ID)
public class AlkafirsFloodlights {
    /**
     * Namespace for every registry id created below. Changing it renames all of those ids, so
     * blocks and items saved under the old ids would no longer match any registered entry.
     */
    public static final String MOD_ID = "alkafirs_factory_lights";

    /**
     * DeferredRegister.Blocks lets register take a function of the entry's ResourceLocation. Each
     * factory below turns that location into a ResourceKey for setId, because the id must be on
     * the properties before the Block is constructed.
     */
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks(MOD_ID);
    /**
     * Item counterpart of BLOCKS: each factory gets the item's ResourceLocation and builds an
     * Item.Properties carrying the matching ResourceKey before it constructs the item.
     */
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(MOD_ID);
    /**
     * Generic register for block entity types. Unlike BLOCKS and ITEMS, its factories are plain
     * suppliers with no key argument, so none of them calls setId.
     */
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, MOD_ID);
    /**
     * Only DISTRIBUTER_MENU is registered through this register.
     */
    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(Registries.MENU, MOD_ID);
    /**
     * Only CREATIVE_TAB is registered through this register.
     */
    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, MOD_ID);

    // ---- Light Blocks (invisible, intangible) ----
    public static final DeferredBlock<Block> LIGHT_BLOCK = BLOCKS.register("light_block",
            key -> new InvisibleLightBlock(BlockBehaviour.Properties.of()
                    .setId(ResourceKey.create(Registries.BLOCK, key))
                    .noCollision()
                    .noOcclusion()
                    .replaceable()
                    .noLootTable()
                    .lightLevel(s -> 15)
                    .instabreak()
            ));

    /**
     * Matches LIGHT_BLOCK except that its light level is 10 instead of 15. No collision, no
     * occlusion, replaceable, no loot table and instabreak let these blocks occupy space without
     * stopping movement or placement, and they drop nothing. No item is registered for either
     * light block, so neither appears in the creative tab.
     */
    public static final DeferredBlock<Block> DIM_LIGHT_BLOCK = BLOCKS.register("dim_light_block",
            key -> new InvisibleLightBlock(BlockBehaviour.Properties.of()
                    .setId(ResourceKey.create(Registries.BLOCK, key))
                    .noCollision()
                    .noOcclusion()
                    .replaceable()
                    .noLootTable()
                    .lightLevel(s -> 10)
                    .instabreak()
            ));

    // ---- Floodlight Blocks ----
    public static final DeferredBlock<Block> IRON_FLOODLIGHT = BLOCKS.register("iron_floodlight",
            key -> new FloodlightBlock(BlockBehaviour.Properties.of()
                    .setId(ResourceKey.create(Registries.BLOCK, key))
                    .strength(3.5f).requiresCorrectToolForDrops().noOcclusion()
                    .lightLevel(s -> 15), false, FloodlightBlock.Material.IRON, false));

    /**
     * In every FloodlightBlock entry, the first boolean is true exactly for the inverted_ names
     * and the last boolean is true exactly for the spotlight names. For example, iron_floodlight
     * passes (false, IRON, false) and this entry passes (true, IRON, false), with everything else
     * identical.
     */
    public static final DeferredBlock<Block> INVERTED_IRON_FLOODLIGHT = BLOCKS.register("inverted_iron_floodlight",
            key -> new FloodlightBlock(BlockBehaviour.Properties.of()
                    .setId(ResourceKey.create(Registries.BLOCK, key))
                    .strength(3.5f).requiresCorrectToolForDrops().noOcclusion()
                    .lightLevel(s -> 15), true, FloodlightBlock.Material.IRON, false));

    /**
     * Strength depends only on material across the fixtures: iron 3.5, copper 3.0, gold 2.5.
     * requiresCorrectToolForDrops means mining with the wrong tool yields no drop.
     */
    public static final DeferredBlock<Block> COPPER_FLOODLIGHT = BLOCKS.register("copper_floodlight",
            key -> new FloodlightBlock(BlockBehaviour.Properties.of()
                    .setId(ResourceKey.create(Registries.BLOCK, key))
                    .strength(3.0f).requiresCorrectToolForDrops().noOcclusion()
                    .lightLevel(s -> 15), false, FloodlightBlock.Material.COPPER, false));

    /**
     * Inverted copper differs from copper_floodlight only in its first boolean.
     */
    public static final DeferredBlock<Block> INVERTED_COPPER_FLOODLIGHT = BLOCKS.register("inverted_copper_floodlight",
            key -> new FloodlightBlock(BlockBehaviour.Properties.of()
                    .setId(ResourceKey.create(Registries.BLOCK, key))
                    .strength(3.0f).requiresCorrectToolForDrops().noOcclusion()
                    .lightLevel(s -> 15), true, FloodlightBlock.Material.COPPER, false));

    /**
     * Gold has the lowest strength of the three materials, 2.5, so these blocks break fastest.
     */
    public static final DeferredBlock<Block> GOLD_FLOODLIGHT = BLOCKS.register("gold_floodlight",
            key -> new FloodlightBlock(BlockBehaviour.Properties.of()
                    .setId(ResourceKey.create(Registries.BLOCK, key))
                    .strength(2.5f).requiresCorrectToolForDrops().noOcclusion()
                    .lightLevel(s -> 15), false, FloodlightBlock.Material.GOLD, false));

    public static final DeferredBlock<Block> INVERTED_GOLD_FLOODLIGHT = BLOCKS.register("inverted_gold_floodlight",
            key -> new FloodlightBlock(BlockBehaviour.Properties.of()
                    .setId(ResourceKey.create(Registries.BLOCK, key))
                    .strength(2.5f).requiresCorrectToolForDrops().noOcclusion()
                    .lightLevel(s -> 15), true, FloodlightBlock.Material.GOLD, false));

    /**
     * Spotlights reuse FloodlightBlock with the last flag set to true. Their strength and light
     * level are the same as the floodlight of the same material, so iron_spotlight differs from
     * iron_floodlight only in that flag.
     */
    public static final DeferredBlock<Block> IRON_SPOTLIGHT = BLOCKS.register("iron_spotlight",
            key -> new FloodlightBlock(BlockBehaviour.Properties.of()
                    .setId(ResourceKey.create(Registries.BLOCK, key))
                    .strength(3.5f).requiresCorrectToolForDrops().noOcclusion()
                    .lightLevel(s -> 15), false, FloodlightBlock.Material.IRON, true));

    /**
     * Inverted spotlight: both booleans are true, here (true, IRON, true).
     */
    public static final DeferredBlock<Block> INVERTED_IRON_SPOTLIGHT = BLOCKS.register("inverted_iron_spotlight",
            key -> new FloodlightBlock(BlockBehaviour.Properties.of()
                    .setId(ResourceKey.create(Registries.BLOCK, key))
                    .strength(3.5f).requiresCorrectToolForDrops().noOcclusion()
                    .lightLevel(s -> 15), true, FloodlightBlock.Material.IRON, true));

    public static final DeferredBlock<Block> COPPER_SPOTLIGHT = BLOCKS.register("copper_spotlight",
            key -> new FloodlightBlock(BlockBehaviour.Properties.of()
                    .setId(ResourceKey.create(Registries.BLOCK, key))
                    .strength(3.0f).requiresCorrectToolForDrops().noOcclusion()
                    .lightLevel(s -> 15), false, FloodlightBlock.Material.COPPER, true));

    public static final DeferredBlock<Block> INVERTED_COPPER_SPOTLIGHT = BLOCKS.register("inverted_copper_spotlight",
            key -> new FloodlightBlock(BlockBehaviour.Properties.of()
                    .setId(ResourceKey.create(Registries.BLOCK, key))
                    .strength(3.0f).requiresCorrectToolForDrops().noOcclusion()
                    .lightLevel(s -> 15), true, FloodlightBlock.Material.COPPER, true));

    public static final DeferredBlock<Block> GOLD_SPOTLIGHT = BLOCKS.register("gold_spotlight",
            key -> new FloodlightBlock(BlockBehaviour.Properties.of()
                    .setId(ResourceKey.create(Registries.BLOCK, key))
                    .strength(2.5f).requiresCorrectToolForDrops().noOcclusion()
                    .lightLevel(s -> 15), false, FloodlightBlock.Material.GOLD, true));

    public static final DeferredBlock<Block> INVERTED_GOLD_SPOTLIGHT = BLOCKS.register("inverted_gold_spotlight",
            key -> new FloodlightBlock(BlockBehaviour.Properties.of()
                    .setId(ResourceKey.create(Registries.BLOCK, key))
                    .strength(2.5f).requiresCorrectToolForDrops().noOcclusion()
                    .lightLevel(s -> 15), true, FloodlightBlock.Material.GOLD, true));

    // ---- Factory Light Blocks ----
    public static final DeferredBlock<Block> IRON_FACTORY_LIGHT = BLOCKS.register("iron_factory_light",
            key -> new FactoryLightBlock(BlockBehaviour.Properties.of()
                    .setId(ResourceKey.create(Registries.BLOCK, key))
                    .strength(3.5f).requiresCorrectToolForDrops().noOcclusion()
                    .lightLevel(s -> 15), false, FloodlightBlock.Material.IRON));

    /**
     * FactoryLightBlock takes only the inverted flag and a material, and reuses the
     * FloodlightBlock.Material enum. Its strengths follow the same 3.5 / 3.0 / 2.5 scale by
     * material.
     */
    public static final DeferredBlock<Block> INVERTED_IRON_FACTORY_LIGHT = BLOCKS.register("inverted_iron_factory_light",
            key -> new FactoryLightBlock(BlockBehaviour.Properties.of()
                    .setId(ResourceKey.create(Registries.BLOCK, key))
                    .strength(3.5f).requiresCorrectToolForDrops().noOcclusion()
                    .lightLevel(s -> 15), true, FloodlightBlock.Material.IRON));

    public static final DeferredBlock<Block> COPPER_FACTORY_LIGHT = BLOCKS.register("copper_factory_light",
            key -> new FactoryLightBlock(BlockBehaviour.Properties.of()
                    .setId(ResourceKey.create(Registries.BLOCK, key))
                    .strength(3.0f).requiresCorrectToolForDrops().noOcclusion()
                    .lightLevel(s -> 15), false, FloodlightBlock.Material.COPPER));

    public static final DeferredBlock<Block> INVERTED_COPPER_FACTORY_LIGHT = BLOCKS.register("inverted_copper_factory_light",
            key -> new FactoryLightBlock(BlockBehaviour.Properties.of()
                    .setId(ResourceKey.create(Registries.BLOCK, key))
                    .strength(3.0f).requiresCorrectToolForDrops().noOcclusion()
                    .lightLevel(s -> 15), true, FloodlightBlock.Material.COPPER));

    public static final DeferredBlock<Block> GOLD_FACTORY_LIGHT = BLOCKS.register("gold_factory_light",
            key -> new FactoryLightBlock(BlockBehaviour.Properties.of()
                    .setId(ResourceKey.create(Registries.BLOCK, key))
                    .strength(2.5f).requiresCorrectToolForDrops().noOcclusion()
                    .lightLevel(s -> 15), false, FloodlightBlock.Material.GOLD));

    public static final DeferredBlock<Block> INVERTED_GOLD_FACTORY_LIGHT = BLOCKS.register("inverted_gold_factory_light",
            key -> new FactoryLightBlock(BlockBehaviour.Properties.of()
                    .setId(ResourceKey.create(Registries.BLOCK, key))
                    .strength(2.5f).requiresCorrectToolForDrops().noOcclusion()
                    .lightLevel(s -> 15), true, FloodlightBlock.Material.GOLD));

    // ---- Block Items ----
    public static final DeferredItem<BlockItem> IRON_FLOODLIGHT_ITEM = ITEMS.register("iron_floodlight",
            key -> new FloodlightBlockItem(IRON_FLOODLIGHT.get(), new Item.Properties().setId(ResourceKey.create(Registries.ITEM, key)), "iron_floodlight"));

    /**
     * The third FloodlightBlockItem argument is the same for a block and its inverted_ twin: both
     * iron floodlight items pass "iron_floodlight". Only the block and the registered id set the
     * two items apart. INVERTED_IRON_FLOODLIGHT.get() resolves the block when this factory runs
     * during item registration; calling it before blocks are registered would fail because the
     * holder is still unbound.
     */
    public static final DeferredItem<BlockItem> INVERTED_IRON_FLOODLIGHT_ITEM = ITEMS.register("inverted_iron_floodlight",
            key -> new FloodlightBlockItem(INVERTED_IRON_FLOODLIGHT.get(), new Item.Properties().setId(ResourceKey.create(Registries.ITEM, key)), "iron_floodlight"));

    public static final DeferredItem<BlockItem> COPPER_FLOODLIGHT_ITEM = ITEMS.register("copper_floodlight",
            key -> new FloodlightBlockItem(COPPER_FLOODLIGHT.get(), new Item.Properties().setId(ResourceKey.create(Registries.ITEM, key)), "copper_floodlight"));

    public static final DeferredItem<BlockItem> INVERTED_COPPER_FLOODLIGHT_ITEM = ITEMS.register("inverted_copper_floodlight",
            key -> new FloodlightBlockItem(INVERTED_COPPER_FLOODLIGHT.get(), new Item.Properties().setId(ResourceKey.create(Registries.ITEM, key)), "copper_floodlight"));

    public static final DeferredItem<BlockItem> GOLD_FLOODLIGHT_ITEM = ITEMS.register("gold_floodlight",
            key -> new FloodlightBlockItem(GOLD_FLOODLIGHT.get(), new Item.Properties().setId(ResourceKey.create(Registries.ITEM, key)), "gold_floodlight"));

    public static final DeferredItem<BlockItem> INVERTED_GOLD_FLOODLIGHT_ITEM = ITEMS.register("inverted_gold_floodlight",
            key -> new FloodlightBlockItem(INVERTED_GOLD_FLOODLIGHT.get(), new Item.Properties().setId(ResourceKey.create(Registries.ITEM, key)), "gold_floodlight"));

    /**
     * Spotlight items follow the same rule: the plain and inverted items both pass the plain
     * spotlight name.
     */
    public static final DeferredItem<BlockItem> IRON_SPOTLIGHT_ITEM = ITEMS.register("iron_spotlight",
            key -> new FloodlightBlockItem(IRON_SPOTLIGHT.get(), new Item.Properties().setId(ResourceKey.create(Registries.ITEM, key)), "iron_spotlight"));

    public static final DeferredItem<BlockItem> INVERTED_IRON_SPOTLIGHT_ITEM = ITEMS.register("inverted_iron_spotlight",
            key -> new FloodlightBlockItem(INVERTED_IRON_SPOTLIGHT.get(), new Item.Properties().setId(ResourceKey.create(Registries.ITEM, key)), "iron_spotlight"));

    public static final DeferredItem<BlockItem> COPPER_SPOTLIGHT_ITEM = ITEMS.register("copper_spotlight",
            key -> new FloodlightBlockItem(COPPER_SPOTLIGHT.get(), new Item.Properties().setId(ResourceKey.create(Registries.ITEM, key)), "copper_spotlight"));

    public static final DeferredItem<BlockItem> INVERTED_COPPER_SPOTLIGHT_ITEM = ITEMS.register("inverted_copper_spotlight",
            key -> new FloodlightBlockItem(INVERTED_COPPER_SPOTLIGHT.get(), new Item.Properties().setId(ResourceKey.create(Registries.ITEM, key)), "copper_spotlight"));

    public static final DeferredItem<BlockItem> GOLD_SPOTLIGHT_ITEM = ITEMS.register("gold_spotlight",
            key -> new FloodlightBlockItem(GOLD_SPOTLIGHT.get(), new Item.Properties().setId(ResourceKey.create(Registries.ITEM, key)), "gold_spotlight"));

    public static final DeferredItem<BlockItem> INVERTED_GOLD_SPOTLIGHT_ITEM = ITEMS.register("inverted_gold_spotlight",
            key -> new FloodlightBlockItem(INVERTED_GOLD_SPOTLIGHT.get(), new Item.Properties().setId(ResourceKey.create(Registries.ITEM, key)), "gold_spotlight"));

    /**
     * Factory light items are also FloodlightBlockItem instances, not a separate item class.
     */
    public static final DeferredItem<BlockItem> IRON_FACTORY_LIGHT_ITEM = ITEMS.register("iron_factory_light",
            key -> new FloodlightBlockItem(IRON_FACTORY_LIGHT.get(), new Item.Properties().setId(ResourceKey.create(Registries.ITEM, key)), "iron_factory_light"));

    public static final DeferredItem<BlockItem> INVERTED_IRON_FACTORY_LIGHT_ITEM = ITEMS.register("inverted_iron_factory_light",
            key -> new FloodlightBlockItem(INVERTED_IRON_FACTORY_LIGHT.get(), new Item.Properties().setId(ResourceKey.create(Registries.ITEM, key)), "iron_factory_light"));

    public static final DeferredItem<BlockItem> COPPER_FACTORY_LIGHT_ITEM = ITEMS.register("copper_factory_light",
            key -> new FloodlightBlockItem(COPPER_FACTORY_LIGHT.get(), new Item.Properties().setId(ResourceKey.create(Registries.ITEM, key)), "copper_factory_light"));

    public static final DeferredItem<BlockItem> INVERTED_COPPER_FACTORY_LIGHT_ITEM = ITEMS.register("inverted_copper_factory_light",
            key -> new FloodlightBlockItem(INVERTED_COPPER_FACTORY_LIGHT.get(), new Item.Properties().setId(ResourceKey.create(Registries.ITEM, key)), "copper_factory_light"));

    public static final DeferredItem<BlockItem> GOLD_FACTORY_LIGHT_ITEM = ITEMS.register("gold_factory_light",
            key -> new FloodlightBlockItem(GOLD_FACTORY_LIGHT.get(), new Item.Properties().setId(ResourceKey.create(Registries.ITEM, key)), "gold_factory_light"));

    public static final DeferredItem<BlockItem> INVERTED_GOLD_FACTORY_LIGHT_ITEM = ITEMS.register("inverted_gold_factory_light",
            key -> new FloodlightBlockItem(INVERTED_GOLD_FACTORY_LIGHT.get(), new Item.Properties().setId(ResourceKey.create(Registries.ITEM, key)), "gold_factory_light"));

    // ---- Block Entity Types ----
    public static final Supplier<BlockEntityType<FloodlightBlockEntity>> IRON_BE =
            BLOCK_ENTITIES.register("iron_floodlight", () -> {
                // BlockEntityType needs a factory that builds the entity, and
                // FloodlightBlockEntity needs that same type in its constructor. A lambda cannot
                // refer to a local that is still being initialized, so the type is stored in a
                // one-element array that the lambda reads later.
                BlockEntityType<FloodlightBlockEntity>[] h = new BlockEntityType[1];
                // The factory reads h[0] only when a block entity is created in a world, long
                // after this assignment completes, so it never sees null. The two blocks listed
                // are the only ones this type accepts: the plain and inverted floodlight of one
                // material.
                h[0] = new BlockEntityType<>((p, s) -> new FloodlightBlockEntity(h[0], p, s),
                        IRON_FLOODLIGHT.get(), INVERTED_IRON_FLOODLIGHT.get());
                // The object returned here is the same one stored in h[0], so entities built by
                // the factory carry exactly the registered type.
                return h[0];
            });

    public static final Supplier<BlockEntityType<FloodlightBlockEntity>> COPPER_BE =
            BLOCK_ENTITIES.register("copper_floodlight", () -> {
                BlockEntityType<FloodlightBlockEntity>[] h = new BlockEntityType[1];
                // Same holder pattern for copper. Each material gets its own type, shared only by
                // that material's plain and inverted floodlight.
                h[0] = new BlockEntityType<>((p, s) -> new FloodlightBlockEntity(h[0], p, s),
                        COPPER_FLOODLIGHT.get(), INVERTED_COPPER_FLOODLIGHT.get());
                return h[0];
            });

    public static final Supplier<BlockEntityType<FloodlightBlockEntity>> GOLD_BE =
            BLOCK_ENTITIES.register("gold_floodlight", () -> {
                BlockEntityType<FloodlightBlockEntity>[] h = new BlockEntityType[1];
                // Gold floodlight type, built the same way as the iron and copper ones.
                h[0] = new BlockEntityType<>((p, s) -> new FloodlightBlockEntity(h[0], p, s),
                        GOLD_FLOODLIGHT.get(), INVERTED_GOLD_FLOODLIGHT.get());
                return h[0];
            });

    public static final Supplier<BlockEntityType<FloodlightBlockEntity>> IRON_SPOT_BE =
            BLOCK_ENTITIES.register("iron_spotlight", () -> {
                BlockEntityType<FloodlightBlockEntity>[] h = new BlockEntityType[1];
                // Spotlights get their own types even though they create FloodlightBlockEntity
                // too. The registered types therefore split by fixture family as well as by
                // material, six floodlight-entity types in all.
                h[0] = new BlockEntityType<>((p, s) -> new FloodlightBlockEntity(h[0], p, s),
                        IRON_SPOTLIGHT.get(), INVERTED_IRON_SPOTLIGHT.get());
                return h[0];
            });

    public static final Supplier<BlockEntityType<FloodlightBlockEntity>> COPPER_SPOT_BE =
            BLOCK_ENTITIES.register("copper_spotlight", () -> {
                BlockEntityType<FloodlightBlockEntity>[] h = new BlockEntityType[1];
                h[0] = new BlockEntityType<>((p, s) -> new FloodlightBlockEntity(h[0], p, s),
                        COPPER_SPOTLIGHT.get(), INVERTED_COPPER_SPOTLIGHT.get());
                return h[0];
            });

    public static final Supplier<BlockEntityType<FloodlightBlockEntity>> GOLD_SPOT_BE =
            BLOCK_ENTITIES.register("gold_spotlight", () -> {
                BlockEntityType<FloodlightBlockEntity>[] h = new BlockEntityType[1];
                h[0] = new BlockEntityType<>((p, s) -> new FloodlightBlockEntity(h[0], p, s),
                        GOLD_SPOTLIGHT.get(), INVERTED_GOLD_SPOTLIGHT.get());
                return h[0];
            });

    // ---- Factory Light Block Entity Types ----
    public static final Supplier<BlockEntityType<FactoryLightBlockEntity>> IRON_FACTORY_BE =
            BLOCK_ENTITIES.register("iron_factory_light", () -> {
                BlockEntityType<FactoryLightBlockEntity>[] h = new BlockEntityType[1];
                // Factory lights use the same holder pattern, passing the type into
                // FactoryLightBlockEntity's constructor.
                h[0] = new BlockEntityType<>((p, s) -> new FactoryLightBlockEntity(h[0], p, s),
                        IRON_FACTORY_LIGHT.get(), INVERTED_IRON_FACTORY_LIGHT.get());
                return h[0];
            });

    public static final Supplier<BlockEntityType<FactoryLightBlockEntity>> COPPER_FACTORY_BE =
            BLOCK_ENTITIES.register("copper_factory_light", () -> {
                BlockEntityType<FactoryLightBlockEntity>[] h = new BlockEntityType[1];
                h[0] = new BlockEntityType<>((p, s) -> new FactoryLightBlockEntity(h[0], p, s),
                        COPPER_FACTORY_LIGHT.get(), INVERTED_COPPER_FACTORY_LIGHT.get());
                return h[0];
            });

    public static final Supplier<BlockEntityType<FactoryLightBlockEntity>> GOLD_FACTORY_BE =
            BLOCK_ENTITIES.register("gold_factory_light", () -> {
                BlockEntityType<FactoryLightBlockEntity>[] h = new BlockEntityType[1];
                h[0] = new BlockEntityType<>((p, s) -> new FactoryLightBlockEntity(h[0], p, s),
                        GOLD_FACTORY_LIGHT.get(), INVERTED_GOLD_FACTORY_LIGHT.get());
                return h[0];
            });

    // ---- Office LED Light ----
    public static final DeferredBlock<Block> OFFICE_LED_LIGHT = BLOCKS.register("office_led_light",
            key -> new OfficeLedLightBlock(BlockBehaviour.Properties.of()
                    .setId(ResourceKey.create(Registries.BLOCK, key))
                    .strength(2.0f).requiresCorrectToolForDrops().noOcclusion()
                    .lightLevel(s -> 15), false));

    /**
     * Office LED blocks take only the inverted flag. Their strength of 2.0 is the lowest of the
     * fixtures that set one.
     */
    public static final DeferredBlock<Block> INVERTED_OFFICE_LED_LIGHT = BLOCKS.register("inverted_office_led_light",
            key -> new OfficeLedLightBlock(BlockBehaviour.Properties.of()
                    .setId(ResourceKey.create(Registries.BLOCK, key))
                    .strength(2.0f).requiresCorrectToolForDrops().noOcclusion()
                    .lightLevel(s -> 15), true));

    public static final DeferredItem<BlockItem> OFFICE_LED_LIGHT_ITEM = ITEMS.register("office_led_light",
            key -> new FloodlightBlockItem(OFFICE_LED_LIGHT.get(), new Item.Properties().setId(ResourceKey.create(Registries.ITEM, key)), "office_led_light"));

    /**
     * Like the other inverted items, this one passes the plain block's name, "office_led_light",
     * as its third argument.
     */
    public static final DeferredItem<BlockItem> INVERTED_OFFICE_LED_LIGHT_ITEM = ITEMS.register("inverted_office_led_light",
            key -> new FloodlightBlockItem(INVERTED_OFFICE_LED_LIGHT.get(), new Item.Properties().setId(ResourceKey.create(Registries.ITEM, key)), "office_led_light"));

    // ---- Crafting Ingredients ----
    public static final DeferredItem<Item> LED_BULB = ITEMS.register("led_bulb",
            key -> new Item(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, key))));

    /**
     * Unlike the holder pattern above, OfficeLedLightBlockEntity::new is passed directly. Its
     * constructor matches the two-argument (position, state) factory, so the type is not handed to
     * it here.
     */
    public static final Supplier<BlockEntityType<OfficeLedLightBlockEntity>> OFFICE_LED_BE =
            BLOCK_ENTITIES.register("office_led_light", () -> new BlockEntityType<>(OfficeLedLightBlockEntity::new,
                    OFFICE_LED_LIGHT.get(), INVERTED_OFFICE_LED_LIGHT.get()));

    // ---- Spotlight Crafting Components ----
    public static final DeferredItem<Item> MIRROR = ITEMS.register("mirror",
            key -> new Item(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, key))));

    /**
     * The crafting components use default Item.Properties, so they stack to the default 64.
     */
    public static final DeferredItem<Item> MIRROR_ASSEMBLY = ITEMS.register("mirror_assembly",
            key -> new Item(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, key))));

    public static final DeferredItem<Item> LIGHT_REFLECTOR = ITEMS.register("light_reflector",
            key -> new Item(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, key))));

    public static final DeferredItem<Item> BASE_PLATE = ITEMS.register("base_plate",
            key -> new Item(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, key))));

    /**
     * stacksTo(4) caps a stack of lens upgrades at 4; the phasing lens below is capped at 1.
     */
    public static final DeferredItem<Item> LENS_UPGRADE = ITEMS.register("lens_upgrade",
            key -> new Item(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, key)).stacksTo(4)));

    // ---- Sunlight Items ----
    public static final DeferredItem<Item> PHASING_LENS = ITEMS.register("phasing_lens",
            key -> new Item(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, key)).stacksTo(1)));

    // ---- Sunlight Blocks ----
    public static final DeferredBlock<Block> SUNLIGHT_DISTRIBUTER = BLOCKS.register("sunlight_distributer",
            key -> new SunlightDistributerBlock(BlockBehaviour.Properties.of()
                    .setId(ResourceKey.create(Registries.BLOCK, key))
                    .strength(4.0f).requiresCorrectToolForDrops().noOcclusion()
                    .lightLevel(s -> s.getValue(SunlightDistributerBlock.ACTIVE) ? 15 : 0)));

    /**
     * Same block class as SUNLIGHT_DISTRIBUTER, with an extra true argument that the plain variant
     * omits. Both give light 15 only while the state's ACTIVE property is true, and 0 otherwise.
     * This block has no item registered here, so it is not in the creative tab.
     */
    public static final DeferredBlock<Block> SUNLIGHT_DISTRIBUTER_PHASING = BLOCKS.register("sunlight_distributer_phasing",
            key -> new SunlightDistributerBlock(BlockBehaviour.Properties.of()
                    .setId(ResourceKey.create(Registries.BLOCK, key))
                    .strength(4.0f).requiresCorrectToolForDrops().noOcclusion()
                    .lightLevel(s -> s.getValue(SunlightDistributerBlock.ACTIVE) ? 15 : 0), true));

    /**
     * The sunroof gives light level 0 in every state and has strength 3.0, below the distributer's
     * 4.0.
     */
    public static final DeferredBlock<Block> SUNROOF = BLOCKS.register("sunroof",
            key -> new SunroofBlock(BlockBehaviour.Properties.of()
                    .setId(ResourceKey.create(Registries.BLOCK, key))
                    .strength(3.0f).requiresCorrectToolForDrops().noOcclusion()
                    .lightLevel(s -> 0)));

    // ---- Sunlight Block Items ----
    public static final DeferredItem<BlockItem> SUNLIGHT_DISTRIBUTER_ITEM = ITEMS.register("sunlight_distributer",
            key -> new FloodlightBlockItem(SUNLIGHT_DISTRIBUTER.get(), new Item.Properties().setId(ResourceKey.create(Registries.ITEM, key)), "sunlight_distributer"));

    /**
     * The sunlight blocks also use FloodlightBlockItem, each passing its own name as the third
     * argument.
     */
    public static final DeferredItem<BlockItem> SUNROOF_ITEM = ITEMS.register("sunroof",
            key -> new FloodlightBlockItem(SUNROOF.get(), new Item.Properties().setId(ResourceKey.create(Registries.ITEM, key)), "sunroof"));

    // ---- Sunlight Block Entity Types ----
    public static final Supplier<BlockEntityType<SunlightDistributerBlockEntity>> SUNLIGHT_DISTRIBUTER_BE =
            BLOCK_ENTITIES.register("sunlight_distributer", () -> new BlockEntityType<>(
                    SunlightDistributerBlockEntity::new,
                    SUNLIGHT_DISTRIBUTER.get()));

    /**
     * The phasing distributer gets its own type built from the same SunlightDistributerBlockEntity
     * constructor. Both distributer types create the same class, but each accepts only its one
     * block.
     */
    public static final Supplier<BlockEntityType<SunlightDistributerBlockEntity>> SUNLIGHT_DISTRIBUTER_PHASING_BE =
            BLOCK_ENTITIES.register("sunlight_distributer_phasing", () -> new BlockEntityType<>(
                    SunlightDistributerBlockEntity::new,
                    SUNLIGHT_DISTRIBUTER_PHASING.get()));

    /**
     * Sunroof block entities use a type tied only to SUNROOF.
     */
    public static final Supplier<BlockEntityType<SunroofBlockEntity>> SUNROOF_BE =
            BLOCK_ENTITIES.register("sunroof", () -> new BlockEntityType<>(
                    SunroofBlockEntity::new,
                    SUNROOF.get()));

    // ---- Menu Type ----
    public static final Supplier<MenuType<SunlightDistributerMenu>> DISTRIBUTER_MENU =
            MENUS.register("sunlight_distributer", () -> IMenuTypeExtension.create(SunlightDistributerMenu::new));

    // ---- Creative Tab ----
    public static final Supplier<CreativeModeTab> CREATIVE_TAB =
            TABS.register("floodlights_tab", () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.alkafirs_factory_lights"))
                    .icon(() -> new ItemStack(IRON_FLOODLIGHT_ITEM.get()))
                    .displayItems((params, output) -> {
                        // Entries appear in the tab in this order: fixtures grouped by family and
                        // then by material, each inverted variant right after its plain one,
                        // followed by the remaining items. Every item registered in this class is
                        // listed exactly once.
                        output.accept(IRON_FLOODLIGHT_ITEM.get());
                        output.accept(INVERTED_IRON_FLOODLIGHT_ITEM.get());
                        output.accept(COPPER_FLOODLIGHT_ITEM.get());
                        output.accept(INVERTED_COPPER_FLOODLIGHT_ITEM.get());
                        output.accept(GOLD_FLOODLIGHT_ITEM.get());
                        output.accept(INVERTED_GOLD_FLOODLIGHT_ITEM.get());
                        output.accept(IRON_SPOTLIGHT_ITEM.get());
                        output.accept(INVERTED_IRON_SPOTLIGHT_ITEM.get());
                        output.accept(COPPER_SPOTLIGHT_ITEM.get());
                        output.accept(INVERTED_COPPER_SPOTLIGHT_ITEM.get());
                        output.accept(GOLD_SPOTLIGHT_ITEM.get());
                        output.accept(INVERTED_GOLD_SPOTLIGHT_ITEM.get());
                        output.accept(IRON_FACTORY_LIGHT_ITEM.get());
                        output.accept(INVERTED_IRON_FACTORY_LIGHT_ITEM.get());
                        output.accept(COPPER_FACTORY_LIGHT_ITEM.get());
                        output.accept(INVERTED_COPPER_FACTORY_LIGHT_ITEM.get());
                        output.accept(GOLD_FACTORY_LIGHT_ITEM.get());
                        output.accept(INVERTED_GOLD_FACTORY_LIGHT_ITEM.get());
                        output.accept(OFFICE_LED_LIGHT_ITEM.get());
                        output.accept(INVERTED_OFFICE_LED_LIGHT_ITEM.get());
                        // The LED bulb sits between the office lights and the sunlight blocks
                        // rather than with the crafting components listed after them.
                        output.accept(LED_BULB.get());
                        output.accept(SUNLIGHT_DISTRIBUTER_ITEM.get());
                        output.accept(SUNROOF_ITEM.get());
                        output.accept(MIRROR.get());
                        output.accept(MIRROR_ASSEMBLY.get());
                        output.accept(LIGHT_REFLECTOR.get());
                        output.accept(BASE_PLATE.get());
                        output.accept(LENS_UPGRADE.get());
                        // The phasing lens is the last entry, after LENS_UPGRADE.
                        output.accept(PHASING_LENS.get());
                    }).build());

    /**
     * The loader passes the mod event bus in. The registers must be attached here, before registry
     * events fire, or none of their entries will be created.
     */
    public AlkafirsFloodlights(IEventBus modEventBus) {
        // Each register call adds that register's own listener for its registry's event. Leaving
        // any one out leaves all of its holders unbound, and .get() on them would then fail.
        BLOCKS.register(modEventBus);
        ITEMS.register(modEventBus);
        BLOCK_ENTITIES.register(modEventBus);
        MENUS.register(modEventBus);
        TABS.register(modEventBus);

        // Only register client-only events on the physical client
        try {
            // Class.forName succeeds only if this client renderer interface is on the classpath.
            // On a dedicated server it is absent, so the call throws and the two listener lines
            // below are skipped.
            Class.forName("net.minecraft.client.renderer.blockentity.BlockEntityRenderer");
            // ClientRegistration's renderer and screen handlers are added only after the probe
            // succeeds, so a dedicated server never adds these listeners.
            modEventBus.addListener(ClientRegistration::registerRenderers);
            modEventBus.addListener(ClientRegistration::registerScreens);
        } catch (ClassNotFoundException ex) {
            // Dedicated server - renderers not available
        }
    }
}
