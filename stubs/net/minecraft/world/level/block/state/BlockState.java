// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;

import java.util.*;
import java.util.stream.Collectors;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.level.material.Fluids;

public record BlockState(Block getBlock, Map<Property<?>, Comparable<?>> values) {
    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T getValue(Property<T> property) { return (T) values.get(property); }

    public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) {
        if (!values.containsKey(property) || !property.getPossibleValues().contains(value))
            throw new IllegalArgumentException("Cannot set " + property.getName() + " to " + value + " on " + this);
        Map<Property<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
        changed.put(property, value);
        return new BlockState(getBlock, changed);
    }

    /**
     * Only Blocks.AIR counts, while the game also treats cave and void air as air.
     */
    public boolean isAir() { return getBlock == Blocks.AIR; }

    public FluidState getFluidState() {
        // Only the water block yields a fluid, so waterlogged blocks stay empty, unlike the game.
        return new FluidState(getBlock == Blocks.WATER ? Fluids.WATER : Fluids.EMPTY, getBlock == Blocks.WATER && getValue(BlockStateProperties.LEVEL) == 0);
    }

    public boolean canBeReplaced(Fluids fluid) {
        return ((BlockBehaviour) getBlock).replaceable && !(getFluidState().getType() == fluid && getFluidState().isSource());
    }

    public record FluidState(Fluids getType, boolean isSource) {}

    @Override
    public String toString() {
        return Registries.BLOCK.getKey(getBlock) + (values.isEmpty() ? "" : values.entrySet().stream()
                .map(e -> e.getKey().getName() + "=" + e.getValue()).collect(Collectors.joining(",", "[", "]")));
    }
}
