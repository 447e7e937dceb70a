// Stand-in for GeckoLib 5 (com.geckolib): only what Alkafir's Factory Lights calls.
package com.geckolib.constant;

import com.geckolib.constant.dataticket.DataTicket;

import net.minecraft.world.item.ItemDisplayContext;

public final class DataTickets {
    public static final DataTicket<ItemDisplayContext> ITEM_RENDER_PERSPECTIVE =
            create("item_render_perspective", ItemDisplayContext.class);

    public static <D> DataTicket<D> create(String id, Class<D> type) {
        return new DataTicket<>(id, type);
    }
}
