// Stand-in for Minecraft's BiomeColors: the water colour where a block stands.
package net.minecraft.client.renderer;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockAndTintGetter;

public class BiomeColors {
    public static int getAverageWaterColor(BlockAndTintGetter level, BlockPos pos) {
        return level.getWaterColor(pos);
    }
}
