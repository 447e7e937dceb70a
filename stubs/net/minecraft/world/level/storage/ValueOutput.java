// Stand-in for Minecraft 26.1: where a block entity writes what it saves.
package net.minecraft.world.level.storage;

import com.mojang.serialization.Codec;

public interface ValueOutput {
    void putIntArray(String key, int[] value);

    <T> void store(String key, Codec<T> codec, T value);
}
