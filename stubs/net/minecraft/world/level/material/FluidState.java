// Stand-in for Minecraft's FluidState: the fluid a block holds, and whether it is a source.
package net.minecraft.world.level.material;

public record FluidState(Fluid type, boolean source) {
    public static final FluidState EMPTY = new FluidState(Fluids.EMPTY, false);

    public Fluid getType() {
        return type;
    }

    public boolean isSource() {
        return source;
    }

    public boolean isEmpty() {
        return type == Fluids.EMPTY;
    }
}
