// Stand-in for Minecraft 26.1: where a block entity reads what it saved.
package net.minecraft.world.level.storage;

import java.util.Optional;

import com.mojang.serialization.Codec;

public interface ValueInput {
    Optional<int[]> getIntArray(String key);

    <T> Optional<T> read(String key, Codec<T> codec);
}
