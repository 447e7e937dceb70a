// Stand-in for Mojang's DataFixerUpper Codec: turns a value into what a save holds and back.
package com.mojang.serialization;

public interface Codec<A> {
    Object encode(A value);

    A decode(Object saved);
}
