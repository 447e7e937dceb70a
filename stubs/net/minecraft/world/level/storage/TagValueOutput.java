// Stand-in for Minecraft 26.1: saves into a map (the chunk's tag).
package net.minecraft.world.level.storage;

import java.util.HashMap;
import java.util.Map;

import com.mojang.serialization.Codec;

public class TagValueOutput implements ValueOutput {
    private final Map<String, Object> tag = new HashMap<>();

    @Override public void putIntArray(String key, int[] value) { tag.put(key, value.clone()); }

    @Override public <T> void store(String key, Codec<T> codec, T value) { tag.put(key, codec.encode(value)); }

    public Map<String, Object> buildResult() { return new HashMap<>(tag); }
}
