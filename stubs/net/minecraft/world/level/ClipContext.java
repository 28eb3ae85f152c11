// Stand-in for Minecraft's ClipContext: a block trace from one point to another, and what stops it.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class ClipContext {
    final Vec3 from, to;
    private final Fluid fluid;

    public ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, Entity entity) {
        this.from = from;
        this.to = to;
        this.fluid = fluid;
    }

    /** OUTLINE stops at every block but air and water; the fluid mode may stop at water too. */
    boolean stopsAt(BlockState state) {
        if (!state.isAir() && state.getBlock() != Blocks.WATER)
            return true;
        return fluid == Fluid.ANY ? !state.getFluidState().isEmpty() : fluid == Fluid.SOURCE_ONLY && state.getFluidState().isSource();
    }

    public enum Block {
        OUTLINE
    }

    public enum Fluid {
        NONE, SOURCE_ONLY, ANY
    }
}
