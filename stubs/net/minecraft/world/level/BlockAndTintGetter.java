// Stand-in for Minecraft's BlockAndTintGetter: a world whose blocks and tints can be read.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public interface BlockAndTintGetter {
    BlockState getBlockState(BlockPos pos);

    int getWaterColor(BlockPos pos);
}
