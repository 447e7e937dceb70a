// Stand-in for Minecraft 26.1: only what Alkafir's Factory Lights calls.
package net.minecraft.client.renderer.blockentity.state;

import com.geckolib.renderer.base.GeoRenderState;

// In the game GeckoLib mixes GeoRenderState into this class.
public class BlockEntityRenderState extends GeoRenderState.Impl {}
