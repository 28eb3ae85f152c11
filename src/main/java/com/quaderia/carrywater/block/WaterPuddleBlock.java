package com.quaderia.carrywater.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/**
 * A puddle left by pouring carried water where no source is made yet.
 */
public class WaterPuddleBlock extends Block {
    /**
     * The pours so far. A new puddle is level 1, so with N steps the N-th pour makes the source.
     */
    public static final IntegerProperty LEVEL = IntegerProperty.create("level", 1, 7);

    public WaterPuddleBlock(BlockBehaviour.Properties properties) {
        super(properties);
        registerDefaultState(stateDefinition.any().setValue(LEVEL, 1));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(LEVEL);
    }
}
