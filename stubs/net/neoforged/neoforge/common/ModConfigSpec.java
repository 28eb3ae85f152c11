// Stand-in for NeoForge's ModConfigSpec.
package net.neoforged.neoforge.common;

import java.util.*;
import java.util.function.Supplier;

public record ModConfigSpec(Map<String, IntValue> getValues) {
    public static class Builder {
        private final Map<String, IntValue> values = new LinkedHashMap<>();

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            IntValue value = new IntValue(defaultValue, min, max);
            values.put(path, value);
            return value;
        }

        public ModConfigSpec build() { return new ModConfigSpec(values); }
    }

    public static class IntValue implements Supplier<Integer> {
        private final int defaultValue, min, max;
        private int value;

        IntValue(int defaultValue, int min, int max) {
            this.defaultValue = value = defaultValue;
            this.min = min;
            this.max = max;
        }

        /**
         * Gives the default with no config loaded; NeoForge throws if a value is read before its
         * config loads.
         */
        public Integer get() { return value; }
        public Integer getDefault() { return defaultValue; }
        public void set(Integer value) { this.value = value; }
        public boolean test(int candidate) { return candidate >= min && candidate <= max; }
    }
}
