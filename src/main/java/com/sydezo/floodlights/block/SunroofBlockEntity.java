/*
 * Runs a ceiling window block that opens by day when it has open sky above and no solid block
 * below. While open, it places lights through the inherited placeLights and sets monsters in a
 * downward cone on fire. tick() tracks the open state on both sides for the animation. On the
 * server, it rebuilds lights only on transitions and burns monsters every 20 ticks. The three
 * overrides give the base class a straight-down direction, a 48-block range and a 75° half-angle.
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

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class SunroofBlockEntity extends BaseLampBlockEntity implements GeoBlockEntity {

    private final AnimatableInstanceCache cache = new InstancedAnimatableInstanceCache(this);

    /**
     * Previous-tick values let tick() react only to changes. firstRun forces one rebuild once
     * server logic starts.
     */
    private boolean wasDaytime = false;
    private boolean wasOpen    = false;
    private boolean firstRun   = true;
    private int     tickCount  = 0;

    private static final int    MAX_RANGE      = 48;
    private static final double BEAM_HALF_ANGLE = Math.toRadians(75.0);
    private static final Vec3   DIRECTION      = new Vec3(0, -1, 0);

    private static final RawAnimation OPEN_ANIM  = RawAnimation.begin().thenPlayAndHold("Top window open");
    private static final RawAnimation CLOSE_ANIM = RawAnimation.begin().thenPlayAndHold("Top window close");

    public SunroofBlockEntity(BlockPos pos, BlockState state) {
        super(AlkafirsFloodlights.SUNROOF_BE.get(), pos, state);
    }

    @Override protected Vec3   getEmitDirection() { return DIRECTION; }
    @Override protected int    getMaxRange()      { return MAX_RANGE; }
    @Override protected double getHalfAngle()     { return BEAM_HALF_ANGLE; }

    // ── GeckoLib ──────────────────────────────────────────────────────────────

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The controller never starts an animation by itself. The window moves only through the
        // "open" and "close" triggers fired in tick(), and both hold their last frame.
        controllers.add(
                new AnimationController<>("window", 0, state -> PlayState.STOP)
                        .triggerableAnim("open",  OPEN_ANIM)
                        .triggerableAnim("close", CLOSE_ANIM)
        );
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() { return cache; }

    // ── Тик ───────────────────────────────────────────────────────────────────

    public boolean hasSkyAccess() {
        if (level == null) return false;
        return level.canSeeSky(worldPosition.above());
    }

    public boolean isDaytime() {
        if (level == null) return false;
        return level.isBrightOutside();
    }

    public void tick() {
        if (level == null) return;

        tickCount++;

        boolean daytime    = isDaytime();
        boolean hasSky   = hasSkyAccess();
        // A solid-rendering block directly below keeps the window shut and the lights off, even in
        // daylight.
        boolean belowBlocked = level.getBlockState(worldPosition.below()).isSolidRender();
        boolean shouldLight = daytime && hasSky;

        // Окно открывается, пока крыша пропускает свет — на обоих сторонах
        boolean open = shouldLight && !belowBlocked;
        // Compared on every tick, including the first four, so the animation follows at once. A
        // change that happens during the server's startup delay is still covered, because firstRun
        // forces the first rebuild.
        boolean openChanged = open != wasOpen;
        if (openChanged) {
            triggerAnim("window", open ? "open" : "close");
        }
        wasOpen = open;

        if (level.isClientSide()) return;

        if (tickCount < 5) return;

        // Burning needs only daylight and sky access, not an open window.
        if (shouldLight && tickCount % 20 == 0) {
            burnUndead();
        }

        // A rebuild clears all lights and places them again only if the window is open. Opening,
        // closing and day changes each therefore refresh the set.
        boolean changed = daytime != wasDaytime || firstRun || needsRecalc || openChanged;
        if (changed) {
            firstRun    = false;
            needsRecalc = false;
            wasDaytime  = daytime;
            removeAllLights();
            if (shouldLight && !belowBlocked) placeLights();
        }

        if ((!shouldLight || belowBlocked) && !activeLights.isEmpty()) {
            removeAllLights();
        }
    }

    /**
     * Keeps monsters within 48 blocks of the centre whose direction lies inside the cone. cos 75°
     * is about 0.259, so a mob straight below (dot 1) or 45° off vertical (dot about 0.707)
     * passes. A mob level with the block (dot 0) or above it is skipped. Mobs that pass and are in
     * line of sight burn for 5 seconds.
     */
    private void burnUndead() {
        Vec3 center = Vec3.atCenterOf(worldPosition);
        double cosHalf = Math.cos(BEAM_HALF_ANGLE);
        AABB area = new AABB(worldPosition).inflate(MAX_RANGE);
        List<Monster> nearby = level.getEntitiesOfClass(
                Monster.class, area, e -> true
        );
        for (Monster entity : nearby) {
            Vec3 toEntity = entity.position().subtract(center);
            double dist = toEntity.length();
            if (dist > MAX_RANGE) continue;
            if (toEntity.normalize().dot(DIRECTION) < cosHalf) continue;
            if (LightConeCalculator.hasLineOfSight(
                    level, center, worldPosition, entity.blockPosition())) {
                entity.igniteForSeconds(5);
            }
        }
    }
}
