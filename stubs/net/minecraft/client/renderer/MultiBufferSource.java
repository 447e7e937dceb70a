// Stand-in for Minecraft 26.1: only what Alkafir's Factory Lights calls.
package net.minecraft.client.renderer;

public interface MultiBufferSource {
    class BufferSource implements MultiBufferSource {
        public void endBatch() {}
    }
}
