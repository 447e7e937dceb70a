// Stand-in for Minecraft 26.1: loads from a map that TagValueOutput built.
package net.minecraft.world.level.storage;

import java.util.Map;
import java.util.Optional;

import com.mojang.serialization.Codec;

public class TagValueInput implements ValueInput {
    private final Map<String, Object> tag;

    private TagValueInput(Map<String, Object> tag) { this.tag = tag; }

    public static ValueInput create(Map<String, Object> tag) { return new TagValueInput(tag); }

    @Override public Optional<int[]> getIntArray(String key) {
        return Optional.ofNullable((int[]) tag.get(key)).map(int[]::clone);
    }

    @Override public <T> Optional<T> read(String key, Codec<T> codec) {
        // A failed decode throws here, while the game reports it and returns empty.
        return Optional.ofNullable(tag.get(key)).map(codec::decode);
    }
}
