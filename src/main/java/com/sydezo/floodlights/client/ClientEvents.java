/*
 * Routes two client-only events to LightLevelOverlay: each key input is passed on as key code and
 * action so the overlay can switch itself on or off, and once translucent blocks are drawn in each
 * frame the overlay is told to render.
 */
package com.sydezo.floodlights.client;

import com.sydezo.floodlights.client.debug.LightLevelOverlay;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.client.event.RenderLevelStageEvent;

@EventBusSubscriber(modid = "alkafirs_factory_lights", value = Dist.CLIENT)
public class ClientEvents {

    @SubscribeEvent
    public static void onKeyInput(InputEvent.Key event) {
        LightLevelOverlay.toggleOnKey(event.getKey(), event.getAction());
    }

    @SubscribeEvent
    public static void onRenderLevel(RenderLevelStageEvent.AfterTranslucentBlocks event) {
        LightLevelOverlay.render();
    }
}
