/*
 * Applies the effects of using carried water. tryReleaseWater takes the first case that matches
 * the targeted block: fill or top up a cauldron, fully wet farmland, or put out a lit campfire.
 * Otherwise it grows a puddle or places water, either on the clicked puddle or on the block beside
 * the clicked face. handleEntityInteract puts out a burning entity. When water is used, the server
 * sets WATER_TIMER to 0 and sends SyncWaterTimerPacket(0) to that player.
 */
package com.quaderia.carrywater;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FarmBlock;
import net.minecraft.world.level.block.LayeredCauldronBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.material.Fluids;

public class CarryWaterInteractionHandler {

    public static void tryReleaseWater(Player player, Level level, BlockPos pos, Direction face) {
        BlockState state = level.getBlockState(pos);
        boolean success = false;

        if (state.getBlock() == Blocks.CAULDRON) {
            // An empty cauldron takes one hand of water as a single level.
            level.setBlockAndUpdate(pos, Blocks.WATER_CAULDRON.defaultBlockState().setValue(LayeredCauldronBlock.LEVEL,
                    1));
            level.playSound(player, pos, SoundEvents.BUCKET_EMPTY, SoundSource.BLOCKS, 1.0F, 1.0F);
            success = true;
        } else if (state.getBlock() == Blocks.WATER_CAULDRON) {
            int waterLevel = state.getValue(LayeredCauldronBlock.LEVEL);
            // A full cauldron leaves success false, so the water is kept.
            if (waterLevel < LayeredCauldronBlock.MAX_FILL_LEVEL) {
                level.setBlockAndUpdate(pos, state.setValue(LayeredCauldronBlock.LEVEL, waterLevel + 1));
                level.playSound(player, pos, SoundEvents.BUCKET_EMPTY, SoundSource.BLOCKS, 1.0F, 1.0F);
                success = true;
            }
        } else if (state.getBlock() == Blocks.FARMLAND) {
            int moisture = state.getValue(BlockStateProperties.MOISTURE);
            // Dry farmland jumps straight to MAX_MOISTURE rather than rising by one. Farmland
            // already at that level keeps the water.
            if (moisture < FarmBlock.MAX_MOISTURE) {
                level.setBlockAndUpdate(pos, state.setValue(BlockStateProperties.MOISTURE, FarmBlock.MAX_MOISTURE));
                level.playSound(player, pos, SoundEvents.BUCKET_EMPTY, SoundSource.BLOCKS, 1.0F, 1.0F);
                addSplashParticles(level, pos);
                success = true;
            }
        } else if (state.getBlock() == Blocks.CAMPFIRE || state.getBlock() == Blocks.SOUL_CAMPFIRE) {
            boolean isLit = state.getValue(BlockStateProperties.LIT);
            // An unlit campfire leaves success false and keeps the water.
            if (isLit) {
                level.setBlockAndUpdate(pos, state.setValue(BlockStateProperties.LIT, false));
                level.playSound(player, pos, SoundEvents.GENERIC_EXTINGUISH_FIRE, SoundSource.BLOCKS, 1.0F, 1.0F);
                addSplashParticles(level, pos);
                success = true;
            }
        } else {
            // Check Steps Config
            int steps = Config.STEPS_TO_CREATE_WATER_SOURCE.get();
            boolean placed = false;

            // Check if we clicked on a Puddle
            // The clicked puddle is checked first, so a puddle grows in place rather than in the
            // block beside it.
            if (state.getBlock() instanceof com.quaderia.carrywater.block.WaterPuddleBlock && steps > 1) {
                int current = state.getValue(com.quaderia.carrywater.block.WaterPuddleBlock.LEVEL);
                if (current + 1 >= steps) {
                    // The block changes only on the server, but placed is set on both sides so the
                    // client takes the same branch.
                    if (!level.isClientSide)
                        level.setBlock(pos, Blocks.WATER.defaultBlockState(), Block.UPDATE_ALL);
                    placed = true;
                } else {
                    if (!level.isClientSide)
                        level.setBlock(pos, state.setValue(
                                com.quaderia.carrywater.block.WaterPuddleBlock.LEVEL, current + 1), Block.UPDATE_ALL);
                    placed = true;
                }
            }

            if (!placed) {
                // Normal Placement on Side
                BlockPos offset = pos.relative(face);
                BlockState offsetState = level.getBlockState(offset);

                if (steps <= 1) {
                    // Single Step: Check if we can place a Source
                    if (offsetState.canBeReplaced(Fluids.WATER)) {
                        if (!level.isClientSide)
                            level.setBlock(offset, Blocks.WATER.defaultBlockState(), Block.UPDATE_ALL);
                        placed = true;
                    }
                } else {
                    // Multi-Step
                    if (offsetState.getBlock() instanceof com.quaderia.carrywater.block.WaterPuddleBlock) {
                        int current = offsetState.getValue(com.quaderia.carrywater.block.WaterPuddleBlock.LEVEL);
                        if (current + 1 >= steps) {
                            if (!level.isClientSide)
                                level.setBlock(offset, Blocks.WATER.defaultBlockState(), Block.UPDATE_ALL);
                            placed = true;
                        } else {
                            if (!level.isClientSide)
                                level.setBlock(offset, offsetState.setValue(
                                        com.quaderia.carrywater.block.WaterPuddleBlock.LEVEL, current + 1), Block.UPDATE_ALL);
                            placed = true;
                        }
                    } else if (offsetState.canBeReplaced(Fluids.WATER)) {
                        if (!level.isClientSide)
                            level.setBlock(offset,
                                    CarryWaterMod.WATER_PUDDLE.get().defaultBlockState(), Block.UPDATE_ALL);
                        placed = true;
                    }
                }
            }

            if (placed) {
                if (!level.isClientSide) {
                    // A null player makes the server send the sound to everyone nearby, the
                    // releaser included.
                    level.playSound(null, pos, SoundEvents.BUCKET_EMPTY, SoundSource.PLAYERS, 1.0F, 1.0F);
                }
                success = true;
            } else {
                // Splash Back (Failed to place)
                doGenericSplash(level, pos, player);
                success = true; // Consumed the water
            }
        }

        // Consumed Water
        if (success && !level.isClientSide) {
            // Only the server resets the timer; the client learns of it from the sync packet. The
            // cast holds because a server-side player is a ServerPlayer.
            player.setData(CarryWaterData.WATER_TIMER.get(), 0);
            net.neoforged.neoforge.network.PacketDistributor.sendToPlayer(
                    (net.minecraft.server.level.ServerPlayer) player,
                    new com.quaderia.carrywater.network.SyncWaterTimerPacket(0));
        }
    }

    // Extinguishes a burning entity with the carried water
    public static boolean handleEntityInteract(Player player, net.minecraft.world.entity.Entity entity) {
        // Returns true only if water was carried and the entity was burning; otherwise nothing
        // changes and the water stays.
        boolean hasWater = player.getData(CarryWaterData.WATER_TIMER.get()) > 0;
        if (hasWater) {
            if (entity.isOnFire()) {
                // The extinguish pitch is 1.6 plus (nextFloat - nextFloat) * 0.4, so it lies
                // between 1.2 and 2.0.
                entity.clearFire();
                // Splash Animation
                player.level().playSound(player, entity.blockPosition(), SoundEvents.GENERIC_EXTINGUISH_FIRE,
                        SoundSource.NEUTRAL, 0.7F, 1.6F + (player.getRandom().nextFloat() - player.getRandom().nextFloat()) * 0.4F);
                addSplashParticles(player.level(), entity.blockPosition());

                // Consume Water
                if (!player.level().isClientSide) {
                    player.setData(CarryWaterData.WATER_TIMER.get(), 0);
                    net.neoforged.neoforge.network.PacketDistributor.sendToPlayer(
                            (net.minecraft.server.level.ServerPlayer) player,
                            new com.quaderia.carrywater.network.SyncWaterTimerPacket(0));
                }
                return true;
            }
        }
        return false;
    }

    private static void doGenericSplash(Level level, BlockPos pos, Player player) {
        level.playSound(player, pos, SoundEvents.BUCKET_EMPTY, SoundSource.PLAYERS, 1.0F, 1.0F);
        // The splash goes one block above the clicked block, so it shows on top of it rather than
        // inside.
        addSplashParticles(level, pos.above());
    }

    private static void addSplashParticles(Level level, BlockPos pos) {
        // Only a server level sends particles, broadcasting ten splashes spread 0.25 around the
        // block centre; on the client this does nothing.
        if (level instanceof net.minecraft.server.level.ServerLevel serverLevel) {
            serverLevel.sendParticles(net.minecraft.core.particles.ParticleTypes.SPLASH,
                    pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5,
                    10, 0.25D, 0.25D, 0.25D, 1.0D);
        }
    }

}
