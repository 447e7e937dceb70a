/*
 * Binds each block entity type held by AlkafirsFloodlights to the renderer that draws it, and
 * binds the sunlight distributer menu type to its screen. Each method takes the matching
 * registration event and only has an effect while that event is being handled.
 */
package com.sydezo.floodlights.client;

import com.sydezo.floodlights.AlkafirsFloodlights;

import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

public class ClientRegistration {

    /**
     * Each lambda builds a fresh renderer from the context it is given. The string is the variant
     * id that the model turns into asset paths in the alkafirs_factory_lights namespace, so it
     * must match the asset file names exactly.
     */
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerBlockEntityRenderer(AlkafirsFloodlights.IRON_BE.get(),
                ctx -> new FloodlightRenderer(ctx, "iron_floodlight"));
        event.registerBlockEntityRenderer(AlkafirsFloodlights.COPPER_BE.get(),
                ctx -> new FloodlightRenderer(ctx, "copper_floodlight"));
        event.registerBlockEntityRenderer(AlkafirsFloodlights.GOLD_BE.get(),
                ctx -> new FloodlightRenderer(ctx, "gold_floodlight"));

        // Spotlights reuse FloodlightRenderer with their own variant ids, so the entity class
        // behind each spotlight type must fit FloodlightBlockEntity for the generic bound to hold.
        event.registerBlockEntityRenderer(AlkafirsFloodlights.IRON_SPOT_BE.get(),
                ctx -> new FloodlightRenderer(ctx, "iron_spotlight"));
        event.registerBlockEntityRenderer(AlkafirsFloodlights.COPPER_SPOT_BE.get(),
                ctx -> new FloodlightRenderer(ctx, "copper_spotlight"));
        event.registerBlockEntityRenderer(AlkafirsFloodlights.GOLD_SPOT_BE.get(),
                ctx -> new FloodlightRenderer(ctx, "gold_spotlight"));

        event.registerBlockEntityRenderer(AlkafirsFloodlights.IRON_FACTORY_BE.get(),
                ctx -> new FactoryLightRenderer(ctx, "iron_factory_light"));
        event.registerBlockEntityRenderer(AlkafirsFloodlights.COPPER_FACTORY_BE.get(),
                ctx -> new FactoryLightRenderer(ctx, "copper_factory_light"));
        event.registerBlockEntityRenderer(AlkafirsFloodlights.GOLD_FACTORY_BE.get(),
                ctx -> new FactoryLightRenderer(ctx, "gold_factory_light"));

        // Takes no variant, because the model id is fixed inside OfficeLedLightRenderer.
        event.registerBlockEntityRenderer(AlkafirsFloodlights.OFFICE_LED_BE.get(),
                ctx -> new OfficeLedLightRenderer(ctx));

        // Both distributer types share one geometry, and the string here only selects the texture.
        // For example, the phasing type loads textures/item/sunlight_distributer_phasing.png.
        event.registerBlockEntityRenderer(AlkafirsFloodlights.SUNLIGHT_DISTRIBUTER_BE.get(),
                ctx -> new SunlightDistributerRenderer(ctx, "sunlight_distributer"));
        event.registerBlockEntityRenderer(AlkafirsFloodlights.SUNLIGHT_DISTRIBUTER_PHASING_BE.get(),
                ctx -> new SunlightDistributerRenderer(ctx, "sunlight_distributer_phasing"));
        event.registerBlockEntityRenderer(AlkafirsFloodlights.SUNROOF_BE.get(),
                ctx -> new SunroofRenderer(ctx));
    }

    /**
     * The lambda matches the screen constructor, so a new SunlightDistributerScreen is built each
     * time this menu opens on the client.
     */
    public static void registerScreens(RegisterMenuScreensEvent event) {
        event.register(AlkafirsFloodlights.DISTRIBUTER_MENU.get(),
                (menu, playerInv, title) -> new SunlightDistributerScreen(menu, playerInv, title));
    }
}
