/*
 * Checks that the mod, started once by Host's static block, registers the expected number of each
 * kind of object, renderer and screen, and that the creative tab lists all 29 items once it is
 * built.
 */
package com.sydezo.floodlights;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.world.item.CreativeModeTab;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.junit.jupiter.api.Test;

class ModStartTest {

    @Test
    void constructingTheModRegistersEverythingAndTheClientPartsAfterIt() {
        // Thirteen renderers match the thirteen block-entity types counted below.
        assertEquals(13, Host.RENDERERS.blockEntityRenderers.size());
        assertEquals(1, Host.SCREENS.screens.size());
        assertEquals(25, created(AlkafirsFloodlights.BLOCKS));
        assertEquals(29, created(AlkafirsFloodlights.ITEMS));
        assertEquals(13, created(AlkafirsFloodlights.BLOCK_ENTITIES));
        assertEquals(1, created(AlkafirsFloodlights.MENUS));
        CreativeModeTab tab = AlkafirsFloodlights.CREATIVE_TAB.get();
        tab.buildContents(new CreativeModeTab.ItemDisplayParameters(false));
        assertEquals(29, tab.getDisplayItems().size());
    }

    /**
     * Counts distinct objects, so two entries that resolve to the same object count once.
     */
    private static long created(DeferredRegister<?> register) {
        return register.getEntries().stream().map(DeferredHolder::get).distinct().count();
    }
}
