/*
 * Declares a client-only key mapping for the carry-water action, bound by default to the right
 * mouse button, and registers it on the mod event bus so it shows in the controls screen under its
 * own category.
 */
package com.quaderia.carrywater.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.common.util.Lazy;

@EventBusSubscriber(modid = "carrywater", value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
public class KeyInit {
    /**
     * Lazy delays building the mapping until the first get(), which the registration handler below
     * forces.
     */
    public static final Lazy<KeyMapping> CARRY_WATER_ACTION = Lazy.of(() -> new KeyMapping(
            "key.carrywater.action",
            InputConstants.Type.MOUSE,
            InputConstants.MOUSE_BUTTON_RIGHT,
            "key.categories.carrywater"
    ));

    @SubscribeEvent
    public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
        event.register(CARRY_WATER_ACTION.get());
    }
}
