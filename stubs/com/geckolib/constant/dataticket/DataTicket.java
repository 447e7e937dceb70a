// Stand-in for GeckoLib 5 (com.geckolib): only what Alkafir's Factory Lights calls.
package com.geckolib.constant.dataticket;

public record DataTicket<D>(String id, Class<D> objectType) {}
