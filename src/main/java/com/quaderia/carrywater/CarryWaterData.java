/*
 * Registers water_timer, an integer attachment that starts at 0 and is saved with Codec.INT; a
 * positive value means water is carried, and the value counts the ticks left.
 */
package com.quaderia.carrywater;

import com.mojang.serialization.Codec;

import java.util.function.Supplier;

import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class CarryWaterData {

    public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES =
            DeferredRegister.create(NeoForgeRegistries.ATTACHMENT_TYPES, CarryWaterMod.MODID);

    public static final Supplier<AttachmentType<Integer>> WATER_TIMER = ATTACHMENT_TYPES.register(
            "water_timer",
            () -> AttachmentType.builder(() -> 0).serialize(Codec.INT).build());
}
