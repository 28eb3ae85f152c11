/*
 * Main mod entry point, loaded on both sides. Static fields create the deferred registers and
 * their entries: the water_puddle block, its BlockItem, and a creative-tab register. The
 * constructor attaches every register, the attachment types included, to the mod event bus. It
 * then subscribes this instance to the game bus for server start and registers the common config.
 */
package com.quaderia.carrywater;

import com.mojang.logging.LogUtils;

import net.minecraft.world.level.block.Blocks;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.slf4j.Logger;

@Mod(CarryWaterMod.MODID)
public class CarryWaterMod {
    public static final String MODID = "carrywater";
    public static final Logger LOGGER = LogUtils.getLogger();

    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks(MODID);
    /**
     * The puddle copies every block property of water, then loses collision and breaks instantly.
     */
    public static final net.neoforged.neoforge.registries.DeferredHolder<net.minecraft.world.level.block.Block, com.quaderia.carrywater.block.WaterPuddleBlock> WATER_PUDDLE = BLOCKS
            .register("water_puddle", () -> new com.quaderia.carrywater.block.WaterPuddleBlock(
                    net.minecraft.world.level.block.state.BlockBehaviour.Properties.ofFullCopy(Blocks.WATER)
                            .noCollission().instabreak()));

    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(MODID);
    public static final net.neoforged.neoforge.registries.DeferredHolder<net.minecraft.world.item.Item, net.minecraft.world.item.BlockItem> WATER_PUDDLE_ITEM = ITEMS
            .register("water_puddle",
                    () -> new net.minecraft.world.item.BlockItem(WATER_PUDDLE.get(),
                            new net.minecraft.world.item.Item.Properties()));

    public static final DeferredRegister<net.minecraft.world.item.CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister
            .create(net.minecraft.core.registries.Registries.CREATIVE_MODE_TAB, MODID);

    public CarryWaterMod(IEventBus modEventBus, ModContainer modContainer) {
        modEventBus.addListener(this::commonSetup);

        // Registers must be attached here, before the registry events fire, or their entries are
        // never added.
        BLOCKS.register(modEventBus);
        ITEMS.register(modEventBus);

        CREATIVE_MODE_TABS.register(modEventBus);

        CarryWaterData.ATTACHMENT_TYPES.register(modEventBus);

        // Needed for the instance method onServerStarting, because ServerStartingEvent fires on
        // the game bus, not the mod bus.
        NeoForge.EVENT_BUS.register(this);

        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        LOGGER.info("Carry Water Mod Common Setup");
    }

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        LOGGER.info("Carry Water Server Starting");
    }
}
