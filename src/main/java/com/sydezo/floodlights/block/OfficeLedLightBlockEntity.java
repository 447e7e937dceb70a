/*
 * LED panel light that shines straight along its FACING to 20 blocks with a 75° half-angle. On
 * both sides, tick plays the matching mount animation whenever the facing changes. On the server,
 * from the fifth tick, it rebuilds the light cone on a lit change, on its first pass, or on a
 * recalculation request while lit. A facing change alone does not rebuild the cone.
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

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class OfficeLedLightBlockEntity extends BaseLampBlockEntity implements GeoBlockEntity {
    private final AnimatableInstanceCache cache = new InstancedAnimatableInstanceCache(this);

    private Direction lastFacing = null;
    private boolean lastLit = false;
    private boolean firstRun = true;
    private int tickCount = 0;

    private static final int MAX_RANGE = 20;
    private static final double BEAM_HALF_ANGLE = Math.toRadians(75);

    public OfficeLedLightBlockEntity(BlockPos pos, BlockState state) {
        // The block entity type comes from the registry here, not from a constructor argument.
        super(AlkafirsFloodlights.OFFICE_LED_BE.get(), pos, state);
    }

    @Override
    protected Vec3 getEmitDirection() {
        Direction facing = this.getBlockState().getValue(OfficeLedLightBlock.FACING);
        // No tilt: the beam is the facing's unit step vector.
        return new Vec3(facing.getStepX(), facing.getStepY(), facing.getStepZ());
    }

    @Override protected int getMaxRange() { return MAX_RANGE; }
    @Override protected double getHalfAngle() { return BEAM_HALF_ANGLE; }

    /**
     * One held animation per Direction, named "mount_" plus the direction name, to match tick.
     */
    private static final RawAnimation MOUNT_UP = RawAnimation.begin().thenPlayAndHold("mount_up");
    private static final RawAnimation MOUNT_DOWN = RawAnimation.begin().thenPlayAndHold("mount_down");
    private static final RawAnimation MOUNT_NORTH = RawAnimation.begin().thenPlayAndHold("mount_north");
    private static final RawAnimation MOUNT_SOUTH = RawAnimation.begin().thenPlayAndHold("mount_south");
    private static final RawAnimation MOUNT_EAST = RawAnimation.begin().thenPlayAndHold("mount_east");
    private static final RawAnimation MOUNT_WEST = RawAnimation.begin().thenPlayAndHold("mount_west");

    @Override public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        AnimationController<OfficeLedLightBlockEntity> mountCtrl =
            new AnimationController<>("mount", 0, state -> PlayState.STOP);
        mountCtrl.triggerableAnim("mount_up", MOUNT_UP);
        mountCtrl.triggerableAnim("mount_down", MOUNT_DOWN);
        mountCtrl.triggerableAnim("mount_north", MOUNT_NORTH);
        mountCtrl.triggerableAnim("mount_south", MOUNT_SOUTH);
        mountCtrl.triggerableAnim("mount_east", MOUNT_EAST);
        mountCtrl.triggerableAnim("mount_west", MOUNT_WEST);
        controllers.add(mountCtrl);
    }

    @Override public AnimatableInstanceCache getAnimatableInstanceCache() { return cache; }

    public void tick() {
        if (this.level == null) return;
        tickCount++;

        BlockState state = this.getBlockState();
        if (!(state.getBlock() instanceof OfficeLedLightBlock ledBlock)) return;

        Direction currentFacing = state.getValue(OfficeLedLightBlock.FACING);
        boolean currentLit = ledBlock.isLit(state);

        // Trigger mount animation on facing change or load
        if (currentFacing != this.lastFacing) {
            // For example, facing DOWN triggers "mount_down".
            this.triggerAnim("mount", "mount_" + currentFacing.getName());
            this.lastFacing = currentFacing;
        }

        // Lights are handled only on the server, and only from the fifth tick on.
        if (this.level.isClientSide()) return;
        if (tickCount < 5) return;

        // Unlike the other lamps, lastLit is updated only here, so a lit change during warm-up is
        // still caught on the fifth tick.
        boolean stateChanged = currentLit != this.lastLit || firstRun;

        if (stateChanged) {
            firstRun = false;
            this.lastLit = currentLit;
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
