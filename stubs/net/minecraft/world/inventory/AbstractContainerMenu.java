// Stand-in for Minecraft 26.1: a menu of slots and the shift-click move between them.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

public abstract class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();
    public final int containerId;
    @Nullable private final MenuType<?> menuType;

    protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    public MenuType<?> getType() { return menuType; }

    public Slot getSlot(int index) { return slots.get(index); }

    protected Slot addSlot(Slot slot) {
        slots.add(slot);
        return slot;
    }

    public abstract ItemStack quickMoveStack(Player player, int index);

    public abstract boolean stillValid(Player player);

    /** Moves the stack into slots start..end-1: first onto stacks of its item, then into empty slots. */
    protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2; pass++) {
            for (int n = 0; n < end - start && !stack.isEmpty(); n++) {
                Slot slot = slots.get(reverse ? end - 1 - n : start + n);
                ItemStack there = slot.getItem();
                if (there.isEmpty() != (pass == 1) || !slot.mayPlace(stack)) continue;
                // Only the item is compared here, while the game also requires matching data
                // components before merging.
                if (!there.isEmpty() && !there.is(stack.getItem())) continue;
                int amount = Math.min(slot.getMaxStackSize(stack) - there.getCount(), stack.getCount());
                if (amount <= 0) continue;
                if (there.isEmpty()) {
                    // Here the rest may spread over further empty slots, while the game fills only
                    // the first empty slot it accepts and stops.
                    slot.set(stack.split(amount));
                } else {
                    there.grow(amount);
                    stack.shrink(amount);
                    slot.setChanged();
                }
                moved = true;
            }
        }
        return moved;
    }
}
