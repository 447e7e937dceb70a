/*
 * Ceiling lamp that shines straight down from its cell to 48 blocks with a 75° half-angle. Each
 * tick tracks the lit state, and the server rebuilds the light cone when that state changes, on
 * its first pass, or when a recalculation is requested while lit. Light work starts on the fifth
 * tick, and a rebuild always removes the old lights before placing new ones.
 */
package com.sydezo.floodlights.block;

import com.geckolib.animatable.GeoBlockEntity;
import com.geckolib.animatable.instance.AnimatableInstanceCache;
import com.geckolib.animatable.instance.InstancedAnimatableInstanceCache;
import com.geckolib.animatable.manager.AnimatableManager;
import com.geckolib.animation.AnimationController;
import com.geckolib.animation.object.PlayState;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class FactoryLightBlockEntity extends BaseLampBlockEntity implements GeoBlockEntity {
    private final AnimatableInstanceCache cache = new InstancedAnimatableInstanceCache(this);
    private boolean lastLit = false;
    private boolean firstRun = true;
    private int tickCount = 0;

    private static final int MAX_RANGE = 48;
    private static final double BEAM_HALF_ANGLE = Math.toRadians(75);
    /**
     * A fixed downward unit vector, independent of the block state.
     */
    private static final Vec3 DIRECTION = new Vec3(0, -1, 0);

    public FactoryLightBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    @Override protected Vec3 getEmitDirection() { return DIRECTION; }
    @Override protected int getMaxRange() { return MAX_RANGE; }
    @Override protected double getHalfAngle() { return BEAM_HALF_ANGLE; }

    @Override public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The predicate always returns STOP, so this controller plays nothing by itself.
        controllers.add(new AnimationController<>("main", 0, state -> PlayState.STOP));
    }

    @Override public AnimatableInstanceCache getAnimatableInstanceCache() { return cache; }

    public void tick() {
        if (this.level == null) return;
        tickCount++;

        BlockState state = this.getBlockState();
        // Does nothing if the block here is no longer a FactoryLightBlock.
        if (!(state.getBlock() instanceof FactoryLightBlock factoryBlock)) return;

        boolean currentLit = factoryBlock.isLit(state);

        boolean stateChanged = currentLit != this.lastLit;
        if (stateChanged) {
            // Updated on both sides and before the warm-up check, so a change during the first
            // four ticks is not seen later; firstRun covers that case.
            this.lastLit = currentLit;
        }

        if (this.level.isClientSide()) return;

        // Skip the first few ticks
        if (tickCount < 5) return;

        // The first server pass always rebuilds; this replaces any lights restored from saved data
        // with a freshly calculated cone.
        if (stateChanged || firstRun) {
            firstRun = false;
            removeAllLights();
            if (currentLit) {
                placeLights();
            }
        } else if (currentLit && this.needsRecalc) {
            // A recalculation request only takes effect while lit, and it rebuilds the whole cone
            // from scratch.
            this.needsRecalc = false;
            removeAllLights();
            placeLights();
        }
    }
}
