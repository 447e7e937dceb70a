// Stand-in for Minecraft 26.1: only what Alkafir's Factory Lights calls.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> {
    protected final T menu;
    protected final Font font = Minecraft.getInstance().font;
    /**
     * leftPos and topPos stay 0 here, while the game centres the image on screen when the screen
     * is set up.
     */
    protected int leftPos, topPos, imageWidth = 176, imageHeight = 166;

    public AbstractContainerScreen(T menu, Inventory playerInventory, Component title) {
        this.menu = menu;
    }

    public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {}
}
