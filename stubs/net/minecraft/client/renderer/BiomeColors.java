// Stand-in for Minecraft's BiomeColors.
package net.minecraft.client.renderer;

public class BiomeColors {
    /**
     * Ignores pos and returns the level's one colour; Minecraft averages nearby biomes.
     */
    public static int getAverageWaterColor(net.minecraft.world.level.Level level, net.minecraft.core.BlockPos pos) { return level.getWaterColor(); }
}
