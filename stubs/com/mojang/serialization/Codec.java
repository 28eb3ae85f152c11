// Stand-in for Mojang's Codec: names how a value is saved; the stand-in saves no worlds.
package com.mojang.serialization;

public interface Codec<A> {
    Codec<Integer> INT = new Codec<>() {
    };
}
