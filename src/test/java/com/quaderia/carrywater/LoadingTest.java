/*
 * Checks, after the one shared start-up, that loading logged each setup step and registered the
 * puddle block and item, the timer attachment, the config and its screen, the key mapping, the
 * puddle colour handler, all three payloads, and the language and blockstate resources.
 */
package com.quaderia.carrywater;

import static org.junit.jupiter.api.Assertions.*;

import com.quaderia.carrywater.client.KeyInit;
import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import org.junit.jupiter.api.Test;

class LoadingTest extends GameTest {
    @Test
    void theLoaderRegistersEveryPartAndLogsEachStartStep() throws Exception {
        // LOG only collects during GameTest's static start, so these lines are there whichever
        // test ran first.
        assertShows(LOG.toString(), "Carry Water Mod Common Setup", "HELLO FROM CLIENT SETUP", "MINECRAFT NAME >> Dev", "Carry Water Server Starting");
        ResourceLocation puddle = ResourceLocation.parse("carrywater:water_puddle");
        assertSame(CarryWaterMod.WATER_PUDDLE.get(), Registries.BLOCK.get(puddle));
        assertSame(CarryWaterMod.WATER_PUDDLE_ITEM.get(), Registries.ITEM.get(puddle));
        assertSame(CarryWaterData.WATER_TIMER.get(), NeoForgeRegistries.ATTACHMENT_TYPES.get(ResourceLocation.parse("carrywater:water_timer")));
        assertTrue(ModLoader.MODS.get("carrywater").getConfigs().contains(Config.SPEC));
        assertTrue(ModLoader.MODS.get("carrywater").getCustomExtension(IConfigScreenFactory.class).isPresent());
        // 3 is the default given in Config; each reset puts every config value back to its
        // default.
        assertEquals(3, Config.STEPS_TO_CREATE_WATER_SOURCE.get());
        assertTrue(Minecraft.getInstance().keyMappings.contains(KeyInit.CARRY_WATER_ACTION.get()));
        assertTrue(Minecraft.getInstance().blockColors.containsKey(CarryWaterMod.WATER_PUDDLE.get()));
        assertShows(PayloadRegistrar.REGISTERED.keySet().toString(), "carrywater:scoop_water", "carrywater:sync_water_timer", "carrywater:action_carry_water");
        // Only checks that both keys appear in the language file on the test classpath.
        assertShows(new String(getClass().getResourceAsStream("/assets/carrywater/lang/en_us.json").readAllBytes()), "\"key.carrywater.action\"", "\"block.carrywater.water_puddle\"");
        assertNotNull(getClass().getResource("/assets/carrywater/blockstates/water_puddle.json"));
    }
}
