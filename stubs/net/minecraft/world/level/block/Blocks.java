// Stand-in for Minecraft's Blocks: the game's blocks that the mod and the start use, registered by id.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class Blocks {
    public static final Block AIR = register("air", new Block(Properties.of().replaceable()));
    public static final Block STONE = register("stone", new Block(Properties.of()));
    public static final Block WATER = register("water", new Block(Properties.of().replaceable(), BlockStateProperties.LEVEL));
    public static final Block CAULDRON = register("cauldron", new Block(Properties.of()));
    public static final Block WATER_CAULDRON = register("water_cauldron", new LayeredCauldronBlock(Properties.of()));
    public static final Block FARMLAND = register("farmland", new Block(Properties.of(), BlockStateProperties.MOISTURE));
    public static final Block CAMPFIRE = register("campfire", new Block(Properties.of(), BlockStateProperties.LIT));
    public static final Block SOUL_CAMPFIRE = register("soul_campfire", new Block(Properties.of(), BlockStateProperties.LIT));

    private static Block register(String name, Block block) {
        return Registries.BLOCK.register(ResourceLocation.fromNamespaceAndPath("minecraft", name), block);
    }
}
