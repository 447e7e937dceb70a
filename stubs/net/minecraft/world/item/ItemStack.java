// Stand-in for Minecraft 26.1: a count of an item.
package net.minecraft.world.item;

import com.mojang.serialization.Codec;

import org.jetbrains.annotations.Nullable;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    /** Saves a stack as its item and count. */
    public static final Codec<ItemStack> CODEC = new Codec<>() {
        // Empty stacks are encoded too, while the game's CODEC refuses them, and item components
        // are not kept.
        @Override public Object encode(ItemStack stack) { return new Object[]{stack.item, stack.count}; }
        @Override public ItemStack decode(Object saved) {
            Object[] fields = (Object[]) saved;
            return new ItemStack((Item) fields[0], (Integer) fields[1]);
        }
    };

    @Nullable private final Item item;
    private int count;

    public ItemStack(Item item) { this(item, 1); }

    public ItemStack(@Nullable Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public Item getItem() { return item; }
    public int getCount() { return isEmpty() ? 0 : count; }
    public void setCount(int count) { this.count = count; }
    public void grow(int n) { count += n; }
    public void shrink(int n) { count -= n; }
    public boolean isEmpty() { return item == null || count <= 0; }
    public boolean is(Item other) { return !isEmpty() && item == other; }
    public int getMaxStackSize() { return isEmpty() ? 64 : item.getDefaultMaxStackSize(); }
    public ItemStack copy() { return isEmpty() ? EMPTY : new ItemStack(item, count); }

    public ItemStack split(int amount) {
        ItemStack part = new ItemStack(item, Math.min(amount, count));
        shrink(part.count);
        return part;
    }
}
