// Stand-in for Minecraft's Block.
package net.minecraft.world.level.block;

import java.util.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.Property;

public class Block extends BlockBehaviour {
    public static final int UPDATE_ALL = 3;
    protected final StateDefinition<Block, BlockState> stateDefinition;
    private BlockState defaultBlockState;

    /**
     * Takes extra state properties, which the game's constructor does not, and adds them before
     * createBlockStateDefinition runs.
     */
    public Block(Properties properties, Property<?>... stateProperties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<Block, BlockState>().add(stateProperties);
        createBlockStateDefinition(builder);
        List<Property<?>> all = builder.properties();
        Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();
        all.forEach(p -> values.put(p, p.getPossibleValues().get(0)));
        stateDefinition = new StateDefinition<>(all, new BlockState(this, values));
        defaultBlockState = stateDefinition.any();
    }

    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {}
    protected final void registerDefaultState(BlockState state) { defaultBlockState = state; }
    public final BlockState defaultBlockState() { return defaultBlockState; }
    public StateDefinition<Block, BlockState> getStateDefinition() { return stateDefinition; }
}
