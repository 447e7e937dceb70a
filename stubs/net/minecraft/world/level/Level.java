// Stand-in for Minecraft 26.1: a world of block states, block entities and entities, plainly kept in maps.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

import org.jetbrains.annotations.Nullable;

public abstract class Level {
    private final boolean isClientSide;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private int maxY = Integer.MIN_VALUE;
    private long dayTime;

    protected Level(boolean isClientSide) { this.isClientSide = isClientSide; }

    public boolean isClientSide() { return isClientSide; }

    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    @Nullable
    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }

    /** Flag 1 (Block.UPDATE_NEIGHBORS) tells the six neighbours; the others only matter to a real client. */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        BlockState old = getBlockState(pos);
        if (old.equals(state)) return false;
        boolean sameBlock = old.getBlock() == state.getBlock();
        BlockEntity oldEntity = blockEntities.get(pos);
        if (!sameBlock && oldEntity != null) oldEntity.preRemoveSideEffects(pos, old);
        if (state.isAir()) {
            blocks.remove(pos);
        } else {
            blocks.put(pos, state);
            maxY = Math.max(maxY, pos.getY());
        }
        if (sameBlock) {
            if (oldEntity != null) oldEntity.setBlockState(state);
        } else {
            if (oldEntity != null) {
                blockEntities.remove(pos);
                oldEntity.setRemoved();
            }
            if (this instanceof ServerLevel server) old.affectNeighborsAfterRemoval(server, pos, false);
            if (state.getBlock() instanceof EntityBlock entityBlock) {
                BlockEntity entity = entityBlock.newBlockEntity(pos, state);
                if (entity != null) {
                    entity.setLevel(this);
                    blockEntities.put(pos, entity);
                }
            }
        }
        if ((flags & Block.UPDATE_NEIGHBORS) != 0) {
            for (Direction dir : Direction.values()) {
                BlockPos neighbour = pos.relative(dir);
                getBlockState(neighbour).handleNeighborChanged(this, neighbour, state.getBlock(), null, false);
            }
        }
        return true;
    }

    /** Runs every block entity through its block's ticker; a tick may replace blocks. */
    public void tickBlockEntities() {
        for (BlockEntity entity : new ArrayList<>(blockEntities.values())) {
            if (blockEntities.get(entity.getBlockPos()) == entity) tick(entity);
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends BlockEntity> void tick(T entity) {
        BlockState state = entity.getBlockState();
        if (!(state.getBlock() instanceof EntityBlock entityBlock)) return;
        BlockEntityTicker<T> ticker = entityBlock.getTicker(this, state, (BlockEntityType<T>) entity.getType());
        if (ticker != null) ticker.tick(this, entity.getBlockPos(), state, entity);
    }

    /** True when nothing at or above pos stops light (air and noOcclusion blocks don't). */
    public boolean canSeeSky(BlockPos pos) {
        for (BlockPos p = pos; p.getY() <= maxY; p = p.above()) {
            if (getBlockState(p).canOcclude()) return false;
        }
        return true;
    }

    public void setDayTime(long dayTime) { this.dayTime = dayTime; }

    /**
     * Only the time of day counts here, while the game also darkens the sky in rain and thunder.
     */
    public boolean isBrightOutside() { return Math.floorMod(dayTime, 24000L) < 12000; }

    public boolean hasNeighborSignal(BlockPos pos) {
        for (Direction dir : Direction.values()) {
            // Only an adjacent redstone block powers a position here, while the game asks every
            // neighbour for its signal.
            if (getBlockState(pos.relative(dir)).is(Blocks.REDSTONE_BLOCK)) return true;
        }
        return false;
    }

    public boolean addFreshEntity(Entity entity) { return entities.add(entity); }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB area, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities) {
            // Only the entity's position point is tested here, while the game takes any entity
            // whose bounding box meets the area.
            if (type.isInstance(entity) && area.contains(entity.position()) && filter.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    /** Block light: the brightest emitter less its distance; sky light: 15 under open sky. */
    public int getBrightness(LightLayer layer, BlockPos pos) {
        if (layer == LightLayer.SKY) return canSeeSky(pos) ? 15 : 0;
        int light = 0;
        for (Map.Entry<BlockPos, BlockState> block : blocks.entrySet()) {
            // Light here falls off by Manhattan distance through any blocks, while in the game
            // solid blocks stop its spread.
            light = Math.max(light, block.getValue().getLightEmission() - block.getKey().distManhattan(pos));
        }
        return light;
    }
}
