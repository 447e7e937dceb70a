// Stand-in for Minecraft 26.1 with NeoForge's IMenuTypeExtension: a kind of menu and its client factory.
package net.minecraft.world.inventory;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.neoforged.neoforge.network.IContainerFactory;

public class MenuType<T extends AbstractContainerMenu> {
    private final IContainerFactory<T> factory;

    public MenuType(IContainerFactory<T> factory) { this.factory = factory; }

    /** How a client builds the menu that a server opened, from the data the server wrote. */
    public T create(int windowId, Inventory playerInventory, RegistryFriendlyByteBuf extraData) {
        return factory.create(windowId, playerInventory, extraData);
    }
}
