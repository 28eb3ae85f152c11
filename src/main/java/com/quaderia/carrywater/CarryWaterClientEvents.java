/*
 * Client-side behaviour for carrying water in an empty hand. The WATER_TIMER attachment gates
 * everything here; the server counts it down. While the timer is above zero and the main hand is
 * empty, the hand is posed as if cupping water and drips fall. Each press of the carry key becomes
 * one CarryWaterActionPacket: action 0 picks up a water source found by rayTraceWater, action 1
 * releases onto the looked-at block, and action 2 uses the water on an entity found by
 * getEntityLookTarget. The puddle block is tinted with the biome's water colour.
 */
package com.quaderia.carrywater;

import com.quaderia.carrywater.client.KeyInit;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.BiomeColors;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;
import net.neoforged.neoforge.client.event.RenderHandEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber(modid = CarryWaterMod.MODID, value = Dist.CLIENT)
public class CarryWaterClientEvents {

    @SubscribeEvent
    public static void registerBlockColors(RegisterColorHandlersEvent.Block event) {
        // Returns the biome-averaged water colour at the block. Without a world or position there
        // is nothing to sample, so -1 (all bits set, plain white) leaves the texture untinted.
        event.register((state, world, pos, tintIndex) -> {
            if (world != null && pos != null) {
                return BiomeColors.getAverageWaterColor(world, pos);
            }
            return -1;
        }, CarryWaterMod.WATER_PUDDLE.get());
    }

    @SubscribeEvent
    public static void onRenderHand(RenderHandEvent event) {
        LocalPlayer player = Minecraft.getInstance().player;
        if (player == null)
            return;

        // Only the main-hand render pass is changed; the off hand is drawn as usual.
        if (event.getHand() == InteractionHand.MAIN_HAND) {
            boolean isEmpty = player.getItemInHand(InteractionHand.MAIN_HAND).isEmpty();
            boolean hasWater = player.getData(CarryWaterData.WATER_TIMER.get()) > 0;

            if (isEmpty && hasWater) {
                // Tilt the empty hand into a pose that looks like it is carrying water
                PoseStack poseStack = event.getPoseStack();

                HumanoidArm arm = player.getMainArm();
                boolean isRightHand = (arm == HumanoidArm.RIGHT);
                // The arm shifts half a block sideways, mirrored by main arm, and lifts and moves
                // forward. Translating before rotating makes the 45-degree pitch and the 30-degree
                // roll turn about the shifted point.
                float centerX = isRightHand ? -0.5F : 0.5F;
                float forwardZ = -0.5F;
                float upY = 0.3F;

                poseStack.translate(centerX, upY, forwardZ);
                poseStack.mulPose(Axis.XP.rotationDegrees(-45.0F));
                poseStack.mulPose(Axis.ZP.rotationDegrees(isRightHand ? 30.0F : -30.0F));
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        // The tick fires on both sides and for every player in the client world; these checks keep
        // the drips to the local player's own client.
        if (event.getEntity().level().isClientSide && event.getEntity() == Minecraft.getInstance().player) {
            Player player = event.getEntity();
            if (player.getData(CarryWaterData.WATER_TIMER.get()) > 0) {
                // Check if holding nothing (not holding a bucket or anything else)
                if (player.getItemInHand(InteractionHand.MAIN_HAND).isEmpty()) {
                    RandomSource random = player.getRandom();
                    // About one tick in ten spawns a single drip. (random - 0.5) * 0.5 spans -0.25
                    // to 0.25, so the drip lands within a quarter block of the player on X and Z.
                    if (random.nextFloat() < 0.1f) {
                        player.level().addParticle(
                                ParticleTypes.DRIPPING_WATER,
                                player.getX() + (random.nextDouble() - 0.5D) * 0.5D,
                                player.getY() + 1.0D, // Approximate hand height
                                player.getZ() + (random.nextDouble() - 0.5D) * 0.5D,
                                0, 0, 0);
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public static void onClientTick(net.neoforged.neoforge.client.event.ClientTickEvent.Post event) {
        // consumeClick is drained in a loop so that several presses buffered within one tick each
        // send their own action.
        while (KeyInit.CARRY_WATER_ACTION.get().consumeClick()) {
            handleCarryWaterAction();
        }
    }

    private static void handleCarryWaterAction() {
        LocalPlayer player = Minecraft.getInstance().player;
        if (player == null)
            return;

        boolean hasWater = player.getData(CarryWaterData.WATER_TIMER.get()) > 0;
        // The water trace stops at fluid source blocks, while pick is called with fluids off, so
        // it finds the block behind or under water for releasing. pick has a fixed 5-block reach;
        // rayTraceWater uses the player's block interaction range.
        BlockHitResult blockHit = rayTraceWater(player.level(), player);
        HitResult trace = player.pick(5.0D, 0.0F, false); // Standard distance check for entities/blocks

        // The entity search length is the distance to whatever pick hit, or to the end of its
        // 5-block ray on a miss, so only entities in front of that point count.
        if (hasWater) {
            // Try Interacting with Entity
            Entity targetEntity = getEntityLookTarget(player, trace.getLocation().distanceTo(player.getEyePosition()));
            // An entity before the block beats it. Action 2 carries the entity id, and the face is filler.
            if (targetEntity != null) {
                // The client changes nothing itself here; it only sends the request.
                net.neoforged.neoforge.network.PacketDistributor.sendToServer(
                        new com.quaderia.carrywater.network.CarryWaterActionPacket(
                                2, // Interact with entity
                                targetEntity.blockPosition(), // Entity Pos
                                targetEntity.getId(), // Entity ID
                                Direction.UP // Dir
                        ));
                return; // Priority to entity interaction
            }

            // If no entity, try releasing water ONLY if looking at a block
            if (trace.getType() == HitResult.Type.BLOCK) {
                // When pick misses, no packet is sent and the water stays carried.
                BlockHitResult bhr = (BlockHitResult) trace;
                net.neoforged.neoforge.network.PacketDistributor.sendToServer(
                        new com.quaderia.carrywater.network.CarryWaterActionPacket(
                                1, // Release water
                                bhr.getBlockPos(),
                                -1,
                                bhr.getDirection()));
            }
        } else {
            // Try Picking Up Water
            if (blockHit.getType() == HitResult.Type.BLOCK) {
                BlockPos pos = blockHit.getBlockPos();
                // SOURCE_ONLY also stops at other fluid sources such as lava, and a solid block
                // can be hit first. The state is therefore checked so that only a water source
                // sends a pickup.
                BlockState state = player.level().getBlockState(pos);
                if (state.getFluidState().getType() == Fluids.WATER && state.getFluidState().isSource()) {
                    // Face arg: Direction.UP (padding)
                    net.neoforged.neoforge.network.PacketDistributor.sendToServer(
                            new com.quaderia.carrywater.network.CarryWaterActionPacket(
                                    0, // Pick up water
                                    pos,
                                    -1,
                                    Direction.UP));
                }
            }
        }
    }

    /**
     * Example: yaw 0 and pitch 0 give yawCos -1, yawSin 0, horizontal -1 and vertical 0, so the
     * look is (0, 0, 1), along +Z. Pitch 90 gives horizontal 0 and vertical -1, which is straight
     * down.
     */
    private static BlockHitResult rayTraceWater(net.minecraft.world.level.Level level, Player player) {
        float pitch = player.getXRot();
        float yaw = player.getYRot();
        Vec3 eyePos = player.getEyePosition();

        // Build the look vector from yaw and pitch and trace up to the block reach,
        // stopping at water source blocks
        float yawCos = (float) Math.cos(-yaw * Mth.DEG_TO_RAD - Mth.PI);
        float yawSin = (float) Math.sin(-yaw * Mth.DEG_TO_RAD - Mth.PI);
        float horizontal = (float) -Math.cos(-pitch * Mth.DEG_TO_RAD);
        float vertical = (float) Math.sin(-pitch * Mth.DEG_TO_RAD);
        float x = yawSin * horizontal;
        float z = yawCos * horizontal;
        // The end point lies reach blocks along the look direction; with a reach of 4.5, looking
        // straight down ends 4.5 blocks below the eyes.
        double reach = player.blockInteractionRange();

        Vec3 look = eyePos.add(x * reach, vertical * reach, z * reach);

        // OUTLINE stops at any block with an outline shape, so water behind a solid block is out
        // of reach.
        return level.clip(new ClipContext(eyePos, look, ClipContext.Block.OUTLINE, ClipContext.Fluid.SOURCE_ONLY,
                player));
    }

    /**
     * The box is the player's box swept along the ray and grown by one block, so it holds every
     * candidate the segment could touch. ProjectileUtil skips the player itself and returns the
     * closest entity that passes the filter and whose box the segment crosses; otherwise it
     * returns null.
     */
    private static Entity getEntityLookTarget(Player player, double distance) {
        Vec3 eyePos = player.getEyePosition();
        Vec3 lookVec = player.getViewVector(1.0F);
        Vec3 traceEnd = eyePos.add(lookVec.scale(distance));

        // Search area along the look direction
        var box = player.getBoundingBox().expandTowards(lookVec.scale(distance)).inflate(1.0D);

        EntityHitResult hit = net.minecraft.world.entity.projectile.ProjectileUtil.getEntityHitResult(
                player.level(),
                player,
                eyePos,
                traceEnd,
                box,
                e -> !e.isSpectator() && e.isPickable() // Simple filter
        );

        return hit != null ? hit.getEntity() : null;
    }
}
