/*
 * Finds the cells a lamp should light. Both searches scan a cube of side 2·maxRange+1 around the
 * origin and keep cells within the sphere of radius maxRange. A kept cell must be empty or hold a
 * light block, must touch a blocking block on some face, and must be visible from the lamp's
 * centre. calculate also keeps only cells inside a cone of the given half-angle around the
 * direction. calculateSphere has no direction filter, also treats DIM_LIGHT_BLOCK as empty, and
 * can skip the sight test.
 */
package com.sydezo.floodlights.block;

import com.sydezo.floodlights.AlkafirsFloodlights;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public final class LightConeCalculator {

    private LightConeCalculator() {}

    /**
     * For maxRange 48 this checks 97³, about 913,000 offsets, each with block-state lookups, so
     * the call is costly.
     */
    public static Set<BlockPos> calculate(Level level, BlockPos origin, Vec3 direction, int maxRange, double halfAngle) {
        Set<BlockPos> positions = new HashSet<>();
        Vec3 originVec = Vec3.atCenterOf(origin);
        double cosHalfAngle = Math.cos(halfAngle);
        // Squared distances avoid a square root per cell; the cast is done before multiplying.
        double rangeSq = (double) maxRange * maxRange;

        for (int x = -maxRange; x <= maxRange; x++) {
            for (int y = -maxRange; y <= maxRange; y++) {
                for (int z = -maxRange; z <= maxRange; z++) {
                    double distSq = x * x + y * y + z * z;
                    // distSq < 1 drops only the origin itself.
                    if (distSq > rangeSq || distSq < 1) continue;

                    Vec3 blockVec = new Vec3(x, y, z).normalize();
                    // Needs a unit-length direction, as every lamp here supplies. At a 45°
                    // half-angle (cos ≈ 0.707), offset (0,2,1) normalises to (0,0.894,0.447) and
                    // is kept for direction (0,1,0).
                    if (direction.dot(blockVec) < cosHalfAngle) continue;

                    BlockPos checkPos = origin.offset(x, y, z);
                    // The && order runs the single lookup first and the sight test, the most
                    // costly, last.
                    if (canPlaceLight(level, checkPos)
                            && hasAdjacentSolid(level, checkPos)
                            && hasLineOfSight(level, originVec, origin, checkPos)) {
                        positions.add(checkPos);
                    }
                }
            }
        }
        return positions;
    }

    public static boolean canPlaceLight(Level level, BlockPos pos) {
        BlockState s = level.getBlockState(pos);
        // Existing light blocks count as free, so cells another lamp lit stay candidates.
        return s.isAir() || s.is(AlkafirsFloodlights.LIGHT_BLOCK.get());
    }

    public static boolean hasAdjacentSolid(Level level, BlockPos pos) {
        for (Direction dir : Direction.values()) {
            // Keeps only cells touching a blocking face, so surfaces are lit rather than the whole
            // volume.
            if (isBlockOpaque(level, pos.relative(dir))) return true;
        }
        return false;
    }

    public static boolean hasLineOfSight(Level level, Vec3 originVec, BlockPos originPos, BlockPos target) {
        Vec3 dir = Vec3.atCenterOf(target).subtract(originVec);
        double dist = dir.length();
        // Targets within 2 blocks of the centre skip sampling.
        if (dist <= 2.0) return true; // Very close blocks always have line of sight
        dir = dir.normalize();

        // Step from close to the source to close to the target, checking for opaque blocks
        for (double d = 1.5; d < dist - 0.5; d += 1.0) {
            BlockPos check = BlockPos.containing(originVec.add(dir.scale(d)));
            // The lamp's own cell never blocks its own beam.
            if (!check.equals(originPos) && isBlockOpaque(level, check)) {
                return false;
            }
        }
        return true;
    }

    public static boolean isBlockOpaque(Level level, BlockPos pos) {
        BlockState s = level.getBlockState(pos);
        // Here "opaque" means any block that is not air, a light block or fluid, so glass blocks
        // the beam.
        if (s.isAir() || s.is(AlkafirsFloodlights.LIGHT_BLOCK.get())) return false;
        // Blocks holding any fluid, including waterlogged ones, never count as blocking.
        if (!s.getFluidState().isEmpty()) return false;
        return true;
    }

    // ==================== SPHERE ALGORITHM (no direction filter) ====================

    public static Set<BlockPos> calculateSphere(Level level, BlockPos origin, int maxRange, boolean phasing) {
        // Same scan as calculate without the angle test; with phasing true, the sight test is
        // skipped and cells behind walls are kept.
        Set<BlockPos> positions = new HashSet<>();
        Vec3 originVec = Vec3.atCenterOf(origin);
        double rangeSq = (double) maxRange * maxRange;

        for (int x = -maxRange; x <= maxRange; x++) {
            for (int y = -maxRange; y <= maxRange; y++) {
                for (int z = -maxRange; z <= maxRange; z++) {
                    double distSq = x * x + y * y + z * z;
                    if (distSq > rangeSq || distSq < 1) continue;

                    BlockPos checkPos = origin.offset(x, y, z);
                    if (canPlaceLightSphere(level, checkPos)
                            && hasAdjacentSolidSphere(level, checkPos)
                            && (phasing || hasLineOfSight(level, originVec, origin, checkPos))) {
                        positions.add(checkPos);
                    }
                }
            }
        }
        return positions;
    }

    private static boolean canPlaceLightSphere(Level level, BlockPos pos) {
        BlockState s = level.getBlockState(pos);
        // Unlike canPlaceLight, dim light blocks also count as free.
        return s.isAir() || s.is(AlkafirsFloodlights.LIGHT_BLOCK.get()) || s.is(AlkafirsFloodlights.DIM_LIGHT_BLOCK.get());
    }

    private static boolean hasAdjacentSolidSphere(Level level, BlockPos pos) {
        for (Direction dir : Direction.values()) {
            if (isBlockOpaqueSphere(level, pos.relative(dir))) return true;
        }
        return false;
    }

    private static boolean isBlockOpaqueSphere(Level level, BlockPos pos) {
        BlockState s = level.getBlockState(pos);
        // Dim light blocks also count as non-blocking here, both for the adjacency test and as
        // neighbours.
        if (s.isAir() || s.is(AlkafirsFloodlights.LIGHT_BLOCK.get()) || s.is(AlkafirsFloodlights.DIM_LIGHT_BLOCK.get())) return false;
        if (!s.getFluidState().isEmpty()) return false;
        return true;
    }
}
