// Stand-in for NeoForge: game-bus events fired at the stages of drawing the world.
package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.Event;

public abstract class RenderLevelStageEvent extends Event {

    public static class AfterTranslucentBlocks extends RenderLevelStageEvent {}
}
