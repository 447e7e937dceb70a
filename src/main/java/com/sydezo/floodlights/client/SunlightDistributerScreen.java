/*
 * Client screen for the sunlight distributer menu. On each background pass it draws the GUI
 * texture at the container's position. It then reads daytime, sky access and range from the menu's
 * block entity and prints a colored status line and a range line over the texture.
 */
package com.sydezo.floodlights.client;

import com.sydezo.floodlights.block.SunlightDistributerBlockEntity;
import com.sydezo.floodlights.block.SunlightDistributerMenu;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Inventory;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class SunlightDistributerScreen extends AbstractContainerScreen<SunlightDistributerMenu> {

    private static final Identifier TEXTURE = Identifier.fromNamespaceAndPath(
            "alkafirs_factory_lights", "textures/gui/sunlight_distributer.png");

    public SunlightDistributerScreen(SunlightDistributerMenu menu, Inventory playerInv, Component title) {
        super(menu, playerInv, title);
    }

    @Override
    public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        super.extractBackground(graphics, mouseX, mouseY, partialTick);
        int x = this.leftPos;
        int y = this.topPos;

        // Copies the top-left imageWidth by imageHeight region of a texture declared as 256 by 256
        // to the screen's left and top position.
        graphics.blit(RenderPipelines.GUI_TEXTURED, TEXTURE, x, y,
                0, 0, imageWidth, imageHeight, imageWidth, imageHeight, 256, 256);

        // Values are read from the block entity on every frame, so the labels follow its current
        // state on this client.
        SunlightDistributerBlockEntity be = menu.getBlockEntity();
        boolean daytime = be.isDaytime();
        boolean skyAccess = be.hasSkyAccess();
        int range = be.getRange();

        // Status label
        String dayStatus = daytime ? "Day" : "Night";
        // Blocked replaces Day or Night, so missing sky access is shown whatever the time.
        if (!skyAccess) dayStatus = "Blocked";
        int dayColor = daytime ? 0xFFFFFF00 : 0xFF8888FF;
        // Colors are ARGB with full alpha: yellow for day, pale blue for night and red when
        // blocked, with red overriding the others.
        if (!skyAccess) dayColor = 0xFFFF4444;
        // Both lines start 50 pixels in from the panel's left edge, the range line sits 20 pixels
        // below the status line, and both are drawn with a shadow.
        graphics.text(font, dayStatus, x + 50, y + 18, dayColor, true);

        // Range label
        graphics.text(font, "Range: " + range, x + 50, y + 38, 0xFFFFFFFF, true);
    }
}
