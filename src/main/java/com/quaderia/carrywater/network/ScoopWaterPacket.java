/*
 * Handles a request from a sneaking, empty-handed client to take water from a source block. The
 * client sends only the block position. The server checks reach, sneaking and the empty hand
 * itself, then confirms the block holds a water source and the player's timer is at zero. Only
 * then does it set the timer to 200, play the bucket-fill sound and sync the new value to that
 * client.
 */
package com.quaderia.carrywater.network;

import com.quaderia.carrywater.CarryWaterData;

import io.netty.buffer.ByteBuf;

import net.minecraft.core.BlockPos;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record ScoopWaterPacket(BlockPos pos) implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<ScoopWaterPacket> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("carrywater", "scoop_water"));

    public static final StreamCodec<ByteBuf, ScoopWaterPacket> STREAM_CODEC = StreamCodec.composite(
            BlockPos.STREAM_CODEC, ScoopWaterPacket::pos,
            ScoopWaterPacket::new
    );

    @Override
    public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(final ScoopWaterPacket packet, final IPayloadContext context) {
        context.enqueueWork(() -> {
            Player player = context.player();
            if (player instanceof ServerPlayer serverPlayer) {
                Level level = serverPlayer.level();
                BlockPos targetPos = packet.pos();

                // Reach limit is 8 blocks from the block centre, squared: a block 9 away gives 81,
                // which is over 64, so it is rejected. This is tighter than the limit of 10 used
                // by the action packet.
                if (serverPlayer.distanceToSqr(targetPos.getX() + 0.5, targetPos.getY() + 0.5, targetPos.getZ() + 0.5) > 64) return;
                if (!serverPlayer.isShiftKeyDown()) return;
                if (!serverPlayer.getItemInHand(InteractionHand.MAIN_HAND).isEmpty()) return;

                BlockState state = level.getBlockState(targetPos);
                // Flowing water fails isSource, so only source blocks can be scooped. The timer
                // check below stops a refill while water is still carried.
                if (state.getFluidState().getType() == Fluids.WATER && state.getFluidState().isSource()) {
                    if (serverPlayer.getData(CarryWaterData.WATER_TIMER.get()) <= 0) {
                        serverPlayer.setData(CarryWaterData.WATER_TIMER.get(), 200);
                        level.playSound(null, targetPos, SoundEvents.BUCKET_FILL, SoundSource.PLAYERS, 1.0f, 1.0f);
                        PacketDistributor.sendToPlayer(serverPlayer, new SyncWaterTimerPacket(200));
                    }
                }
            }
        });
    }
}
