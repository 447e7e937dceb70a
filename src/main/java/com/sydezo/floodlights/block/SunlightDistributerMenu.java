/*
 * The container menu for the sunlight distributer: two filtered machine slots over the block
 * entity's inventory, then 36 player inventory slots. The server builds it straight from the block
 * entity, and the client builds it from the position the server wrote. Shift-click moves stacks
 * between the machine slots and the player slots. The menu stays open while the block entity
 * hasn't been removed.
 */
package com.sydezo.floodlights.block;

import com.sydezo.floodlights.AlkafirsFloodlights;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class SunlightDistributerMenu extends AbstractContainerMenu {
    /**
     * Menu indices 0 and 1 are the machine; the player slots take 2 to 37, so quickMoveStack
     * splits ranges at this value.
     */
    private static final int MACHINE_SLOTS = 2;

    private final SunlightDistributerBlockEntity blockEntity;

    public SunlightDistributerMenu(int containerId, Inventory playerInventory, SunlightDistributerBlockEntity blockEntity) {
        super(AlkafirsFloodlights.DISTRIBUTER_MENU.get(), containerId);
        this.blockEntity = blockEntity;
        // The slots read and write the block entity's own inventory, so items put in the menu land
        // there directly.
        SimpleContainer inventory = blockEntity.getInventory();

        // Slot 0: lens upgrades, slot 1: the phasing lens
        addSlot(new Slot(inventory, 0, 44, 35) {
            @Override
            public boolean mayPlace(ItemStack stack) { return stack.is(AlkafirsFloodlights.LENS_UPGRADE.get()); }
        });
        addSlot(new Slot(inventory, 1, 116, 35) {
            @Override
            public boolean mayPlace(ItemStack stack) { return stack.is(AlkafirsFloodlights.PHASING_LENS.get()); }
        });

        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                // Inventory indices 9 to 35 are the main rows. For example row 1, col 2 maps to
                // index 20, drawn at x 44, y 102, and it is menu slot 13.
                addSlot(new Slot(playerInventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            // Hotbar indices 0 to 8 sit in a row of their own at y 142, becoming menu slots 29 to
            // 37.
            addSlot(new Slot(playerInventory, col, 8 + col * 18, 142));
        }
    }

    // Client side: the server wrote the distributer's position
    public SunlightDistributerMenu(int containerId, Inventory playerInventory, RegistryFriendlyByteBuf data) {
        // The position must come first in the buffer, because it is the only value read from it.
        this(containerId, playerInventory,
                (SunlightDistributerBlockEntity) playerInventory.player.level().getBlockEntity(data.readBlockPos()));
    }

    public SunlightDistributerBlockEntity getBlockEntity() {
        return blockEntity;
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = slots.get(index);
        if (!slot.hasItem()) return ItemStack.EMPTY;
        ItemStack stack = slot.getItem();
        // The copy keeps the stack as it was before the move, since moveItemStackTo shrinks the
        // live stack.
        ItemStack original = stack.copy();
        // From a machine slot the stack goes to player slots 2 to 37, searched from the end, so
        // the hotbar is tried first. From a player slot it goes only into slots 0 and 1, where
        // mayPlace lets in only the matching lens.
        boolean moved = index < MACHINE_SLOTS
                ? moveItemStackTo(stack, MACHINE_SLOTS, slots.size(), true)
                : moveItemStackTo(stack, 0, MACHINE_SLOTS, false);
        // Returning EMPTY reports that nothing moved.
        if (!moved) return ItemStack.EMPTY;
        // When all of the stack moved, the slot is emptied; otherwise only the changed count is
        // saved.
        if (stack.isEmpty()) {
            slot.set(ItemStack.EMPTY);
        } else {
            slot.setChanged();
        }
        return original;
    }

    @Override
    public boolean stillValid(Player player) {
        // Only removal of the block entity ends the menu; the player's position isn't checked
        // here.
        return !blockEntity.isRemoved();
    }
}
