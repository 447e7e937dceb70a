// Stand-in for Minecraft 26.1 with NeoForge's openMenu(MenuProvider, BlockPos): a player with an inventory.
package net.minecraft.world.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    public AbstractContainerMenu containerMenu;
    private int containerCounter;

    public Player(Level level) { super(level); }

    public Inventory getInventory() { return inventory; }

    /** Opens the provider's menu on the server; the game would send the position to the client's menu factory. */
    public void openMenu(MenuProvider provider, BlockPos pos) {
        containerMenu = provider.createMenu(++containerCounter, inventory, this);
    }
}
