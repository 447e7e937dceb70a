// Stand-in for Minecraft 26.1: the type that names a registry in a ResourceKey.
package net.minecraft.core;

public interface Registry<T> {
}
