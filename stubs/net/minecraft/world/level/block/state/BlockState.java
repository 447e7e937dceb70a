// Stand-in for Minecraft 26.1: a block with values for its properties; the game calls the block through it.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.redstone.Orientation;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

public final class BlockState {
    private final Block owner;
    private final Map<Property<?>, Comparable<?>> values;

    public BlockState(Block owner, Map<Property<?>, Comparable<?>> values) {
        this.owner = owner;
        this.values = values;
    }

    public Block getBlock() { return owner; }
    public boolean is(Block block) { return owner == block; }
    public boolean isAir() { return owner == Blocks.AIR; }
    public boolean canBeReplaced() { return owner.properties.replaceable; }
    public boolean canOcclude() { return owner.properties.canOcclude; }
    public boolean isSolidRender() { return canOcclude(); }
    /**
     * Face and level are ignored in this stub; Minecraft tests the block's shape on that face, so
     * here only colliding, occluding blocks count as sturdy.
     */
    public boolean isFaceSturdy(Level level, BlockPos pos, Direction face) { return isCollisionShapeFullBlock(level, pos); }
    public boolean isCollisionShapeFullBlock(Level level, BlockPos pos) { return owner.properties.hasCollision && canOcclude(); }
    public FluidState getFluidState() { return new FluidState(!owner.properties.liquid); }
    public int getLightEmission() { return owner.properties.lightEmission.applyAsInt(this); }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T getValue(Property<T> property) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("No property " + property.getName() + " in " + this);
        return (T) values.get(property);
    }

    public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) {
        if (!values.containsKey(property) || !property.getPossibleValues().contains(value)) {
            throw new IllegalArgumentException("Cannot set " + property.getName() + " to " + value + " in " + this);
        }
        // Each change builds a new state here, while Minecraft returns one shared instance for
        // those values, so states in this stub must be compared with equals, not ==.
        Map<Property<?>, Comparable<?>> changed = new HashMap<>(values);
        changed.put(property, value);
        return new BlockState(owner, changed);
    }

    public InteractionResult useWithoutItem(Level level, Player player, BlockHitResult hitResult) {
        return owner.useWithoutItem(this, level, hitResult.getBlockPos(), player, hitResult);
    }

    public void handleNeighborChanged(Level level, BlockPos pos, Block neighborBlock, @Nullable Orientation orientation,
                                      boolean movedByPiston) {
        owner.neighborChanged(this, level, pos, neighborBlock, orientation, movedByPiston);
    }

    public void affectNeighborsAfterRemoval(ServerLevel level, BlockPos pos, boolean movedByPiston) {
        owner.affectNeighborsAfterRemoval(this, level, pos, movedByPiston);
    }

    @Override public boolean equals(Object o) {
        return o instanceof BlockState s && s.owner == owner && s.values.equals(values);
    }

    @Override public int hashCode() { return owner.hashCode() * 31 + values.hashCode(); }

    @Override public String toString() { return owner + values.toString(); }
}
