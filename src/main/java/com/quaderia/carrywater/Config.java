package com.quaderia.carrywater;

import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * The COMMON config, registered by CarryWaterMod.
 */
public class Config {
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    /**
     * Pours onto the same spot that make a water source. 1 places a source at once; more grow a
     * puddle one level a pour first.
     */
    public static final ModConfigSpec.IntValue STEPS_TO_CREATE_WATER_SOURCE = BUILDER
            .defineInRange("stepsToCreateWaterSource", 3, 1, 8);

    public static final ModConfigSpec SPEC = BUILDER.build();
}
