// Stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.properties.Property;
import static net.minecraft.world.level.block.state.properties.BlockStateProperties.*;

public class Blocks {
    public static final Block AIR = register("air", true), STONE = register("stone", false),
            WATER = register("water", true, LEVEL), CAULDRON = register("cauldron", false),
            WATER_CAULDRON = register("water_cauldron", false, LEVEL_CAULDRON), FARMLAND = register("farmland", false, MOISTURE),
            CAMPFIRE = register("campfire", false, LIT), SOUL_CAMPFIRE = register("soul_campfire", false, LIT);

    /**
     * Blocks carry only a replaceable flag here, and every other setting of the game's blocks is
     * absent.
     */
    private static Block register(String name, boolean replaceable, Property<?>... properties) {
        Properties settings = replaceable ? Properties.of().replaceable() : Properties.of();
        return Registries.BLOCK.register(ResourceLocation.fromNamespaceAndPath("minecraft", name), new Block(settings, properties));
    }
}
