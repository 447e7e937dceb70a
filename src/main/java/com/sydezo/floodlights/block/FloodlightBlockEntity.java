/*
 * Directional floodlight, or a narrower spotlight, whose beam follows the block's FACING,
 * ORIENTATION and TILT properties. The beam direction is the facing vector rotated by the tilt
 * angle. For up or down facings it leans toward the orientation direction; for side facings it
 * leans vertically. Each tick compares the four tracked values with the previous tick. On both
 * sides a change triggers the matching GeckoLib mount or tilt animation. On the server, after four
 * warm-up ticks, any change rebuilds the light cone through the base class.
 */
package com.sydezo.floodlights.block;

import com.geckolib.animatable.GeoBlockEntity;
import com.geckolib.animatable.instance.AnimatableInstanceCache;
import com.geckolib.animatable.instance.InstancedAnimatableInstanceCache;
import com.geckolib.animatable.manager.AnimatableManager;
import com.geckolib.animation.AnimationController;
import com.geckolib.animation.RawAnimation;
import com.geckolib.animation.object.PlayState;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class FloodlightBlockEntity extends BaseLampBlockEntity implements GeoBlockEntity {
    private final AnimatableInstanceCache cache = new InstancedAnimatableInstanceCache(this);

    /**
     * The -1 and null starting values make the first tick count as a change, so mount and tilt
     * animations fire on load.
     */
    private int lastTilt = -1;
    private Direction lastFacing = null;
    private Direction lastOrientation = null;
    private boolean lastLit = false;
    // Forces a full light update on the first server pass
    private boolean firstRun = true;
    private int tickCount = 0;

    private static final int MAX_RANGE = 48;
    private static final double FLOODLIGHT_HALF_ANGLE = Math.toRadians(45);
    private static final double SPOTLIGHT_HALF_ANGLE = Math.toRadians(15);
    /**
     * Fixed at construction from the block: 15° for a spotlight, 45° otherwise.
     */
    private final double beamHalfAngle;

    public FloodlightBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
        this.beamHalfAngle = (state.getBlock() instanceof FloodlightBlock fb && fb.isSpotlight())
            ? SPOTLIGHT_HALF_ANGLE : FLOODLIGHT_HALF_ANGLE;
    }

    @Override
    protected Vec3 getEmitDirection() {
        Direction facing = this.getBlockState().getValue(FloodlightBlock.FACING);
        Direction orientation = this.getBlockState().getValue(FloodlightBlock.ORIENTATION);
        // The tilt is negated here. With TILT 8, getTiltAngle gives 30 and tiltAngle becomes -30
        // before the facing check.
        int tiltAngle = -this.getTiltAngle();

        // DOWN and NORTH geometry is reflected relative to UP/SOUTH, so negate the actual beam tilt
        if (facing == Direction.DOWN || facing == Direction.NORTH) {
            tiltAngle = -tiltAngle;
        }

        // No tilt: the beam is the plain facing unit vector.
        if (tiltAngle == 0) {
            return new Vec3(facing.getStepX(), facing.getStepY(), facing.getStepZ());
        } else {
            double tiltRad = Math.toRadians(tiltAngle);
            double cosT = Math.cos(tiltRad);
            double sinT = Math.sin(tiltRad);

            // Vertical facing leans toward the orientation's horizontal step. With UP, EAST and
            // tiltAngle -30, sin is -0.5 and cos is 0.866, giving (-0.5, 0.866, 0).
            if (facing == Direction.UP || facing == Direction.DOWN) {
                double baseX = facing.getStepX();
                double baseY = facing.getStepY();
                double baseZ = facing.getStepZ();
                double tiltX = orientation.getStepX();
                double tiltY = 0;
                double tiltZ = orientation.getStepZ();

                return new Vec3(
                    baseX * cosT + tiltX * sinT,
                    baseY * cosT + tiltY * sinT,
                    baseZ * cosT + tiltZ * sinT
                ).normalize();
            } else {
                // Side facing leans up or down by adding sin to Y. With SOUTH and TILT 4,
                // tiltAngle is 30, giving (0, 0.5, 0.866). NORTH at TILT 4 is negated back to -30,
                // giving (0, -0.5, -0.866).
                double baseX = facing.getStepX();
                double baseY = facing.getStepY();
                double baseZ = facing.getStepZ();

                return new Vec3(
                    baseX * cosT,
                    baseY * cosT + sinT,
                    baseZ * cosT
                ).normalize();
            }
        }
    }

    @Override protected int getMaxRange() { return MAX_RANGE; }
    @Override protected double getHalfAngle() { return beamHalfAngle; }

    /**
     * One held animation per tilt_0 to tilt_12, built once and reused by every instance in
     * registerControllers.
     */
    private static final RawAnimation[] TILT_ANIMS = new RawAnimation[13];
    static {
        for (int i = 0; i <= 12; i++) {
            TILT_ANIMS[i] = RawAnimation.begin().thenPlayAndHold("tilt_" + i);
        }
    }

    public int getTiltAngle() {
        // TILT 6 gives 0°, and each step is 15°; for example 8 gives 30 and 2 gives -60.
        return (this.getBlockState().getValue(FloodlightBlock.TILT) - 6) * 15;
    }

    @Override public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // With a STOP predicate, this controller plays only triggered animations, and
        // thenPlayAndHold keeps the last pose.
        AnimationController<FloodlightBlockEntity> mountCtrl = 
            new AnimationController<>("mount", 0, state -> PlayState.STOP);

        // Pre-register all mount variations as triggerable from the start
        for (String dir : new String[]{"up", "down"}) {
            for (String orient : new String[]{"north", "south", "east", "west"}) {
                String name = "mount_" + dir + "_" + orient;
                mountCtrl.triggerableAnim(name, RawAnimation.begin().thenPlayAndHold(name));
            }
        }
        // Horizontal
        for (String dir : new String[]{"north", "south", "east", "west"}) {
            // Side facings use only the facing name, matching the names tick builds.
            mountCtrl.triggerableAnim("mount_" + dir, RawAnimation.begin().thenPlayAndHold("mount_" + dir));
        }
        controllers.add(mountCtrl);

        // Separate controller for tilt (can run alongside mount)
        AnimationController<FloodlightBlockEntity> tiltCtrl = 
            new AnimationController<>("tilt", 0, state -> PlayState.STOP);
        for (int i = 0; i <= 12; i++) {
            tiltCtrl.triggerableAnim("tilt_" + i, TILT_ANIMS[i]);
        }
        controllers.add(tiltCtrl);
    }

    @Override public AnimatableInstanceCache getAnimatableInstanceCache() { return cache; }

    public void tick() {
        if (this.level == null) return;
        tickCount++;

        BlockState state = this.getBlockState();
        if (!(state.getBlock() instanceof FloodlightBlock floodlightBlock)) return;

        int currentTilt = state.getValue(FloodlightBlock.TILT);
        Direction currentFacing = state.getValue(FloodlightBlock.FACING);
        Direction currentOrientation = state.getValue(FloodlightBlock.ORIENTATION);
        boolean currentLit = floodlightBlock.isLit(state);

        // True if any of tilt, facing, orientation or lit differs from the last tick.
        boolean stateChanged = currentTilt != this.lastTilt
            || currentFacing != this.lastFacing
            || currentOrientation != this.lastOrientation
            || currentLit != this.lastLit;

        // === ANIMATIONS (run independently of light management) ===
        if (stateChanged) {
            // Only trigger mount if facing OR orientation changed (or first run)
            if (currentFacing != this.lastFacing || currentOrientation != this.lastOrientation) {
                if (currentFacing == Direction.UP || currentFacing == Direction.DOWN) {
                    // The name must match a registered one, e.g. UP with EAST gives
                    // "mount_up_east".
                    this.triggerAnim("mount", "mount_" + currentFacing.getName() + "_" + currentOrientation.getName());
                } else {
                    this.triggerAnim("mount", "mount_" + currentFacing.getName());
                }
            }
            // Tilt is triggered independently of mount
            if (currentTilt != this.lastTilt) {
                // Uses the raw property value, not degrees, e.g. TILT 8 triggers "tilt_8".
                this.triggerAnim("tilt", "tilt_" + currentTilt);
            }
            // Update state tracking AFTER animations are dispatched
            this.lastTilt = currentTilt;
            this.lastFacing = currentFacing;
            this.lastOrientation = currentOrientation;
            this.lastLit = currentLit;
        }

        // === LIGHT MANAGEMENT ===
        if (this.level.isClientSide()) return;

        // Skip the first few ticks
        if (tickCount < 5) return;

        // Any tracked change, including tilt or facing alone, rebuilds the cone, because the beam
        // direction depends on them; when unlit the lights are only removed.
        if (stateChanged || firstRun) {
            firstRun = false;
            removeAllLights();
            if (currentLit) {
                placeLights();
            }
        } else if (currentLit && this.needsRecalc) {
            // A requested recalculation is done only while lit, by removing and placing again.
            this.needsRecalc = false;
            removeAllLights();
            placeLights();
        }
    }
}
