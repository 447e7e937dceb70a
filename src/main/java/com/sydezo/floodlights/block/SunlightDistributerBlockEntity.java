/*
 * Drives a sky-powered block that fills a sphere around itself with light blocks and sets monsters
 * in range on fire. The two-slot inventory sets the radius (lens count) and whether line of sight
 * is skipped (phasing lens), and any change to it raises flags that tick() consumes. Each tick
 * updates the ACTIVE state and the panel animations on both sides. On the server, tick() then
 * swaps between the plain and phasing block variant, rebuilds the lights when sky, daytime or
 * contents change, and burns monsters every 20 ticks. Placed positions are tracked in activeLights
 * and in a per-level ownership map, so removal clears only blocks this entity still owns, and the
 * positions are saved with the entity.
 */
package com.sydezo.floodlights.block;

import com.sydezo.floodlights.AlkafirsFloodlights;
import com.geckolib.animatable.GeoBlockEntity;
import com.geckolib.animatable.instance.AnimatableInstanceCache;
import com.geckolib.animatable.instance.InstancedAnimatableInstanceCache;
import com.geckolib.animatable.manager.AnimatableManager;
import com.geckolib.animation.AnimationController;
import com.geckolib.animation.RawAnimation;
import com.geckolib.animation.object.PlayState;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class SunlightDistributerBlockEntity extends BlockEntity
        implements GeoBlockEntity, MenuProvider {

    private final AnimatableInstanceCache cache = new InstancedAnimatableInstanceCache(this);

    /**
     * Slot 0 holds lens items whose count extends the range, and slot 1 holds the phasing lens.
     * Stacks are capped at 4, so the range tops out at 32 + 4 × 24 = 128.
     */
    private final SimpleContainer inventory = new SimpleContainer(2) {
        @Override
        public int getMaxStackSize() { return 4; }

        // Any slot edit, whether from the menu or from swapBlockIfNeeded, marks the entity dirty
        // for saving and asks the next tick() to recompute lights and recheck the block variant.
        @Override
        public void setChanged() {
            super.setChanged();
            SunlightDistributerBlockEntity.this.setChanged();
            SunlightDistributerBlockEntity.this.needsRecalc  = true;
            SunlightDistributerBlockEntity.this.needsBlockSwap = true;
        }
    };

    /**
     * Positions of the light blocks this entity placed. placeLights fills the set, removeAllLights
     * empties it, a block swap carries it over, and it is saved as three coordinate arrays.
     */
    private final Set<BlockPos> activeLights   = new HashSet<>();

    /**
     * wasActive, wasDaytime and wasSkyAccess hold the previous tick's results so tick() reacts
     * only to transitions. firstRun forces one light rebuild once server logic starts.
     */
    private boolean wasActive    = false;
    private boolean wasDaytime   = false;
    private boolean wasSkyAccess = false;
    private boolean firstRun     = true;
    private int     tickCount    = 0;
    private boolean needsRecalc  = false;
    private boolean needsBlockSwap = false;
    /**
     * Public flag that is true only while placeLights or removeAllLights is writing light blocks,
     * so other code can read whether such a write is in progress.
     */
    public  boolean isUpdatingLights = false;

    private static final int BASE_RANGE     = 32;
    private static final int RANGE_PER_LENS = 24;

    private static final RawAnimation PANELS_OPEN  = RawAnimation.begin().thenPlay("Mirrow Panels open");
    private static final RawAnimation PANELS_CLOSE = RawAnimation.begin().thenPlayAndHold("Mirrow Panels close");
    private static final RawAnimation ROTATION     = RawAnimation.begin().thenLoop("distributer_rotation");

    public SunlightDistributerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    /**
     * Picks the phasing block entity type when the state is the phasing block, so the same class
     * serves both registered types.
     */
    public SunlightDistributerBlockEntity(BlockPos pos, BlockState state) {
        super(state.is(AlkafirsFloodlights.SUNLIGHT_DISTRIBUTER_PHASING.get())
                        ? AlkafirsFloodlights.SUNLIGHT_DISTRIBUTER_PHASING_BE.get()
                        : AlkafirsFloodlights.SUNLIGHT_DISTRIBUTER_BE.get(),
                pos, state);
    }

    // ── GeckoLib ───────────────────────────────────────────────────────────────

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(
                new AnimationController<>("panels", 0, state -> {
                    // While sky access and daytime both hold, the panels controller returns STOP;
                    // otherwise it holds the close animation. Opening comes from the "open"
                    // trigger fired in tick().
                    if (level == null) return state.setAndContinue(PANELS_CLOSE);
                    boolean shouldOpen = hasSkyAccess() && isDaytime();
                    return shouldOpen ? PlayState.STOP : state.setAndContinue(PANELS_CLOSE);

                })
                        .triggerableAnim("open",  PANELS_OPEN)
                        .triggerableAnim("close", PANELS_CLOSE)
        );
        // Ротация запускается когда панели раскрыты
        controllers.add(
                new AnimationController<>("rotation", 0, state -> {
                    if (level == null) return PlayState.STOP;
                    // Rotation loops only under the same sky-and-daytime condition as the panels,
                    // and stops otherwise.
                    boolean shouldRotate = hasSkyAccess() && isDaytime();
                    if (shouldRotate) {
                        return state.setAndContinue(ROTATION);
                    }
                    return PlayState.STOP;
                })
        );
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() { return cache; }

    // ── Логика ────────────────────────────────────────────────────────────────

    public int getRange() {
        // For example, 3 lenses give 32 + 3 × 24 = 104 blocks.
        return BASE_RANGE + inventory.getItem(0).getCount() * RANGE_PER_LENS;
    }

    public boolean hasPhasingLens() {
        return !inventory.getItem(1).isEmpty();
    }

    public SimpleContainer getInventory() { return inventory; }

    public boolean hasSkyAccess() {
        if (level == null) return false;
        // Checks the position directly above, so any block on top of the distributer cuts sky
        // access.
        return level.canSeeSky(worldPosition.above());
    }

    public boolean isDaytime() {
        if (level == null) return false;
        return level.isBrightOutside();
    }

    /**
     * Replaces the block with the plain or phasing variant to match slot 1, keeping ACTIVE. Slot
     * contents are copied before setBlock, because a new entity may take this position. The
     * copies, the light set and a recalculation request are then handed to the entity found there.
     * Setting the items marks that entity for another swap check, which returns early because
     * variant and lens already match.
     */
    private void swapBlockIfNeeded() {
        if (level == null || level.isClientSide()) return;

        boolean hasPhasing = hasPhasingLens();
        BlockState currentState = getBlockState();
        boolean isPhasingBlock = currentState.is(
                AlkafirsFloodlights.SUNLIGHT_DISTRIBUTER_PHASING.get());

        if (hasPhasing == isPhasingBlock) return;

        ItemStack lensStack    = inventory.getItem(0).copy();
        ItemStack phasingStack = inventory.getItem(1).copy();

        Block newBlock = hasPhasing
                ? AlkafirsFloodlights.SUNLIGHT_DISTRIBUTER_PHASING.get()
                : AlkafirsFloodlights.SUNLIGHT_DISTRIBUTER.get();

        BlockState newState = newBlock.defaultBlockState()
                .setValue(SunlightDistributerBlock.ACTIVE,
                        currentState.getValue(SunlightDistributerBlock.ACTIVE));

        level.setBlock(worldPosition, newState, Block.UPDATE_ALL);

        BlockEntity newBe = level.getBlockEntity(worldPosition);
        if (newBe instanceof SunlightDistributerBlockEntity nd) {
            nd.inventory.setItem(0, lensStack);
            nd.inventory.setItem(1, phasingStack);
            nd.needsRecalc    = true;
            // The old lights move to the new entity, so its forced recalculation removes them
            // before placing its own set.
            nd.activeLights.addAll(this.activeLights);
        }
    }

    // ── MenuProvider ──────────────────────────────────────────────────────────

    @Override
    public Component getDisplayName() {
        return Component.translatable("container.alkafirs_factory_lights.sunlight_distributer");
    }

    @Nullable
    @Override
    public AbstractContainerMenu createMenu(int containerId, Inventory playerInventory, Player player) {
        return new SunlightDistributerMenu(containerId, playerInventory, this);
    }

    // ── Тик ───────────────────────────────────────────────────────────────────

    public void tick() {
        if (level == null) return;

        tickCount++;

        // shouldBurn depends only on sky access. Lights are therefore placed at night too (the dim
        // variant), and burning also runs at night; daytime gates only the panels, the rotation
        // and the light type.
        boolean hasSky     = hasSkyAccess();
        boolean daytime    = isDaytime();
        boolean shouldBurn = hasSky;

        // Обновляем ACTIVE блока
        BlockState state = getBlockState();
        // ACTIVE mirrors sky access and is written only when it differs, which avoids a block
        // update every tick.
        if (state.getValue(SunlightDistributerBlock.ACTIVE) != shouldBurn) {
            level.setBlock(worldPosition,
                    state.setValue(SunlightDistributerBlock.ACTIVE, shouldBurn),
                    Block.UPDATE_CLIENTS);
        }

        // Свапаем блок
        if (needsBlockSwap) {
            needsBlockSwap = false;
            swapBlockIfNeeded();
            if (isRemoved()) return; // the new block entity takes over
        }

        // Анимация панелей — на обоих сторонах
        if (shouldBurn && daytime && !wasActive) {
            triggerAnim("panels", "open");
        } else if ((!shouldBurn || !daytime) && wasActive) {
            triggerAnim("panels", "close");
        }
        // wasActive stores the open-panel condition so each trigger fires once per transition
        // rather than every tick.
        wasActive = shouldBurn && daytime;

        // Серверная логика
        if (level.isClientSide()) return;

        // Server logic starts on the fifth tick. Burning then runs whenever the counter is a
        // multiple of 20, at ticks 20, 40, 60 and so on.
        if (tickCount < 5) return;

        if (shouldBurn && tickCount % 20 == 0) {
            burnUndead();
        }

        // Lights are rebuilt when daytime or sky access flips, on the first processed tick, or
        // after an inventory change or markNeedsRecalc. A rebuild always clears the old set first,
        // so going from day to night replaces bright blocks with dim ones.
        boolean changed = daytime != wasDaytime
                || hasSky    != wasSkyAccess
                || firstRun
                || needsRecalc;

        if (changed) {
            firstRun    = false;
            needsRecalc = false;
            wasDaytime  = daytime;
            wasSkyAccess = hasSky;
            removeAllLights();
            if (shouldBurn) {
                placeLights(daytime);
            }
        }

        // Removes any tracked lights whenever sky access is off, independent of the change check
        // above.
        if (!shouldBurn && !activeLights.isEmpty()) {
            removeAllLights();
        }
    }

    /**
     * Gets the target sphere from LightConeCalculator using the current range and phasing flag. It
     * then places the bright or dim block at each position that is not yet in the ownership map
     * and holds air or one of the two light blocks. Each placed position goes both into
     * activeLights and into the map with this entity as owner, so other emitters skip it.
     */
    private void placeLights(boolean isDay) {
        Block lightBlock = isDay
                ? AlkafirsFloodlights.LIGHT_BLOCK.get()
                : AlkafirsFloodlights.DIM_LIGHT_BLOCK.get();

        Set<BlockPos> positions = LightConeCalculator.calculateSphere(
                level, worldPosition, getRange(), hasPhasingLens());
        Map<BlockPos, BlockPos> lightToParent = InvisibleLightBlock.lightToParent(level);
        isUpdatingLights = true;
        try {
            for (BlockPos pos : positions) {
                if (lightToParent.containsKey(pos)) continue;
                BlockState existing = level.getBlockState(pos);
                // Any other block is never replaced; only air or an existing light block can be
                // overwritten.
                if (!existing.isAir()
                        && !existing.is(AlkafirsFloodlights.LIGHT_BLOCK.get())
                        && !existing.is(AlkafirsFloodlights.DIM_LIGHT_BLOCK.get())) continue;
                level.setBlock(pos, lightBlock.defaultBlockState(), Block.UPDATE_CLIENTS);
                activeLights.add(pos);
                lightToParent.put(pos, worldPosition);
            }
        } finally {
            isUpdatingLights = false;
        }
    }

    /**
     * For each tracked position, drops the ownership entry if it names this entity. If an entry
     * remains, another emitter still claims the spot and its block is left alone. Otherwise the
     * block becomes air only if it is still one of the light blocks, so anything built there since
     * is kept. The set is cleared in finally, even on failure.
     */
    public void removeAllLights() {
        if (level == null) return;
        Map<BlockPos, BlockPos> lightToParent = InvisibleLightBlock.lightToParent(level);
        isUpdatingLights = true;
        try {
            for (BlockPos pos : activeLights) {
                BlockPos owner = lightToParent.get(pos);
                if (this.worldPosition.equals(owner))
                    lightToParent.remove(pos);
                if (lightToParent.containsKey(pos)) continue;
                BlockState s = level.getBlockState(pos);
                if (s.is(AlkafirsFloodlights.LIGHT_BLOCK.get())
                        || s.is(AlkafirsFloodlights.DIM_LIGHT_BLOCK.get()))
                    level.setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_CLIENTS);
            }
        } finally {
            isUpdatingLights = false;
            activeLights.clear();
        }
    }

    public void markNeedsRecalc() { this.needsRecalc = true; }

    /**
     * Runs before the block is removed, so the placed lights do not outlive it.
     */
    @Override
    public void preRemoveSideEffects(BlockPos pos, BlockState state) { removeAllLights(); }

    /**
     * Collects monsters in a box extending the range on each side of the block, then keeps only
     * those within range of the block centre, giving a sphere. With a phasing lens, no
     * line-of-sight check is made. Each hit burns for 5 seconds, and this is reapplied every 20
     * ticks while sky access lasts.
     */
    private void burnUndead() {
        int range = getRange();
        boolean ignoreAir = hasPhasingLens();
        Vec3 center = Vec3.atCenterOf(worldPosition);
        List<Monster> nearby = level.getEntitiesOfClass(
                Monster.class, new AABB(worldPosition).inflate(range),
                e -> true
        );
        for (Monster entity : nearby) {
            double dist = center.distanceTo(entity.position());
            if (dist > range) continue;
            if (ignoreAir || LightConeCalculator.hasLineOfSight(
                    level, center, worldPosition, entity.blockPosition())) {
                entity.igniteForSeconds(5);
            }
        }
    }

    // ── Сохранение / загрузка ─────────────────────────────────────────────────

    @Override
    protected void saveAdditional(ValueOutput output) {
        super.saveAdditional(output);
        ItemStack lens = inventory.getItem(0);
        if (!lens.isEmpty()) output.store("Lens", ItemStack.CODEC, lens);
        ItemStack phasing = inventory.getItem(1);
        if (!phasing.isEmpty()) output.store("Phasing", ItemStack.CODEC, phasing);

        // Positions are written as three parallel arrays, where index i of each array forms one
        // position. An empty set writes three empty arrays.
        int[] xs = new int[activeLights.size()];
        int[] ys = new int[activeLights.size()];
        int[] zs = new int[activeLights.size()];
        int i = 0;
        for (BlockPos pos : activeLights) {
            xs[i] = pos.getX(); ys[i] = pos.getY(); zs[i] = pos.getZ(); i++;
        }
        output.putIntArray("LightX", xs);
        output.putIntArray("LightY", ys);
        output.putIntArray("LightZ", zs);
    }

    @Override
    protected void loadAdditional(ValueInput input) {
        super.loadAdditional(input);
        // Empty slots are not stored, so a missing key leaves that slot unchanged.
        input.read("Lens",     ItemStack.CODEC).ifPresent(s -> inventory.setItem(0, s));
        input.read("Phasing",  ItemStack.CODEC).ifPresent(s -> inventory.setItem(1, s));
        activeLights.clear();
        input.getIntArray("LightX").ifPresent(xs ->
                input.getIntArray("LightY").ifPresent(ys ->
                        input.getIntArray("LightZ").ifPresent(zs -> {
                            // All three arrays must be present. If their lengths differ, only the
                            // common prefix is read.
                            for (int i = 0; i < xs.length && i < ys.length && i < zs.length; i++)
                                activeLights.add(new BlockPos(xs[i], ys[i], zs[i]));
                        })
                )
        );
    }
}
