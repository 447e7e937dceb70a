package com.sydezo.floodlights;

import com.sydezo.floodlights.block.InvisibleLightBlock;
import com.sydezo.floodlights.client.ClientEvents;
import com.geckolib.animatable.GeoAnimatable;
import com.geckolib.animation.RawAnimation;

import java.util.Collections;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.common.NeoForge;

/** Plays the game's part in the tests: starts the mod once as FML would, builds worlds and acts in them. */
public final class Host {
    /**
     * Filled once in the static block and shared by every test class.
     */
    public static final EntityRenderersEvent.RegisterRenderers RENDERERS;
    public static final RegisterMenuScreensEvent SCREENS;

    static {
        IEventBus modBus = BusBuilder.builder().build();
        new AlkafirsFloodlights(modBus);
        RENDERERS = modBus.post(new EntityRenderersEvent.RegisterRenderers());
        SCREENS = modBus.post(new RegisterMenuScreensEvent());
        NeoForge.EVENT_BUS.register(ClientEvents.class);
    }

    private Host() {}

    /** A stone floor at y = 0 and, when roofed, a stone roof at y = 8, both 21 x 21 around the origin. */
    public static <L extends Level> L room(L level, boolean roofed) {
        // Clears the light maps of every level, not just this one. Call it before placing lamps in
        // any level a test still reads.
        InvisibleLightBlock.LIGHT_TO_PARENT.clear();
        for (int x = -10; x <= 10; x++) {
            for (int z = -10; z <= 10; z++) {
                set(level, new BlockPos(x, 0, z), Blocks.STONE);
                if (roofed) set(level, new BlockPos(x, 8, z), Blocks.STONE);
            }
        }
        return level;
    }

    public static void set(Level level, BlockPos pos, Block block) {
        // UPDATE_ALL lets lights and lamps hear the change, which is what makes lamps re-cast.
        level.setBlock(pos, block.defaultBlockState(), Block.UPDATE_ALL);
    }

    /** A player facing yRot uses the block item on the given face of the block at against; returns the new block's place. */
    public static BlockPos place(Level level, Item item, BlockPos against, Direction face, float yRot) {
        Player player = new Player(level);
        // yRot sets the horizontal facing used in placement. For example, 90 gives a floodlight an
        // ORIENTATION of WEST.
        player.setYRot(yRot);
        ItemStack stack = new ItemStack(item);
        ((BlockItem) item).place(new BlockPlaceContext(level, player, InteractionHand.MAIN_HAND, stack,
                new BlockHitResult(Vec3.atCenterOf(against), face, against, false)));
        // Success isn't checked. The face UP of (0, 0, 0) always gives (0, 1, 0), even when
        // nothing was placed there.
        return against.relative(face);
    }

    public static void tick(Level level, int ticks) {
        for (int i = 0; i < ticks; i++) level.tickBlockEntities();
    }

    public static void use(Level level, BlockPos pos, Player player) {
        // An empty-hand click on the block's top face, at its centre.
        level.getBlockState(pos).useWithoutItem(level, player, new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false));
    }

    /** The name of the animation the controller plays now, or null. */
    public static String animation(GeoAnimatable animatable, String controller) {
        // An unknown controller name ends in a NullPointerException.
        RawAnimation playing = animatable.getAnimatableInstanceCache().getManagerForId(0)
                .getAnimationControllers().get(controller).getCurrentRawAnimation();
        // Only the first stage's name is returned.
        return playing == null ? null : playing.getAnimationStages().get(0).animationName();
    }

    public static int lights(Level level, BlockPos lamp) {
        // Counts map entries only; it doesn't check which blocks actually stand there.
        return Collections.frequency(InvisibleLightBlock.lightToParent(level).values(), lamp);
    }
}
