/*
 * Client-only entry point: the constructor adds NeoForge's generic configuration screen to the mod
 * list, and the client setup listener logs a greeting and the local user's name.
 */
package com.quaderia.carrywater;

import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

@Mod(value = CarryWaterMod.MODID, dist = Dist.CLIENT)
@EventBusSubscriber(modid = CarryWaterMod.MODID, value = Dist.CLIENT)
public class CarryWaterClient {

    // Registers the built-in config screen for this mod.
    public CarryWaterClient(ModContainer container) {
        container.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);
    }

    @SubscribeEvent
    static void onClientSetup(FMLClientSetupEvent event) {
        CarryWaterMod.LOGGER.info("HELLO FROM CLIENT SETUP");
        // getUser() reads the client session, so this works only on the physical client, which
        // both Dist.CLIENT annotations ensure.
        CarryWaterMod.LOGGER.info("MINECRAFT NAME >> {}", Minecraft.getInstance().getUser().getName());
    }
}
