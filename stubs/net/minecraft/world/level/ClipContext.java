// Stand-in for Minecraft's ClipContext.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.Vec3;

public record ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, Entity entity) {
    boolean stopsAt(BlockState state) {
        // Every block but air and water stops the ray as a full cube, ignoring the shapes the game
        // uses.
        if (!state.isAir() && state.getBlock() != Blocks.WATER)
            return true;
        return fluid == Fluid.ANY ? state.getFluidState().getType() == Fluids.WATER : fluid == Fluid.SOURCE_ONLY && state.getFluidState().isSource();
    }

    public enum Block { OUTLINE }

    public enum Fluid { NONE, SOURCE_ONLY, ANY }
}
