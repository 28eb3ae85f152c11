// Stand-in for NeoForge's Lazy.
package net.neoforged.neoforge.common.util;

import java.util.function.Supplier;

public class Lazy<T> implements Supplier<T> {
    private Supplier<T> factory;
    private T value;

    public static <T> Lazy<T> of(Supplier<T> factory) {
        Lazy<T> lazy = new Lazy<>();
        lazy.factory = factory;
        return lazy;
    }

    public T get() {
        if (factory != null) {
            value = factory.get();
            factory = null;
        }
        return value;
    }
}
