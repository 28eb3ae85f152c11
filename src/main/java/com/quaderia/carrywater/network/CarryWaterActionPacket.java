/*
 * Carries a client's request to scoop, release or apply carried water, and carries it out on the
 * server. The client sends an action code with a block position, an entity id and a face. The
 * handler moves the work onto the server thread and rejects far targets or a held item. It then
 * branches on the action code, checking the player's water timer attachment. A scoop sets the
 * timer to 200 and sends SyncWaterTimerPacket so the client's copy matches, while releases and
 * entity uses go to CarryWaterInteractionHandler.
 */
package com.quaderia.carrywater.network;

import com.quaderia.carrywater.CarryWaterData;
import com.quaderia.carrywater.CarryWaterInteractionHandler;

import io.netty.buffer.ByteBuf;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record CarryWaterActionPacket(int actionType, BlockPos pos, int entityId, Direction face) implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<CarryWaterActionPacket> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("carrywater", "action_carry_water"));

    /**
     * Fields are written and read in this order, so both sides must use the same order. The
     * position and face are sent even for entity actions, and the position still feeds the
     * distance check there.
     */
    public static final StreamCodec<ByteBuf, CarryWaterActionPacket> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.INT, CarryWaterActionPacket::actionType,
            BlockPos.STREAM_CODEC, CarryWaterActionPacket::pos,
            ByteBufCodecs.INT, CarryWaterActionPacket::entityId,
            Direction.STREAM_CODEC, CarryWaterActionPacket::face,
            CarryWaterActionPacket::new
    );

    @Override
    public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(final CarryWaterActionPacket packet, final IPayloadContext context) {
        // enqueueWork runs the body on the main game thread, where block and attachment access is
        // expected.
        context.enqueueWork(() -> {
            Player player = context.player();
            if (player instanceof ServerPlayer serverPlayer) {
                Level level = serverPlayer.level();
                BlockPos targetPos = packet.pos();
                
                // Compares squared distance to the block centre against 10 blocks squared: a block
                // 11 blocks away gives 121, which is over 100, so the request is dropped. This
                // applies to every action type, entity actions included.
                if (serverPlayer.distanceToSqr(targetPos.getX() + 0.5, targetPos.getY() + 0.5, targetPos.getZ() + 0.5) > 100) return;
                if (!serverPlayer.getItemInHand(InteractionHand.MAIN_HAND).isEmpty()) return;

                int timer = serverPlayer.getData(CarryWaterData.WATER_TIMER.get());

                // 0 = scoop water, 1 = release on a block, 2 = use on an entity
                if (packet.actionType() == 0) {
                    // Scooping only starts when nothing is carried, so a timer above zero leaves
                    // the request ignored. Action codes other than 0, 1 or 2 fall through all
                    // branches and do nothing.
                    if (timer <= 0) {
                        BlockState state = level.getBlockState(targetPos);
                        if (state.getFluidState().getType() == Fluids.WATER && state.getFluidState().isSource()) {
                            serverPlayer.setData(CarryWaterData.WATER_TIMER.get(), 200);
                            level.playSound(null, targetPos, SoundEvents.BUCKET_FILL, SoundSource.PLAYERS, 1.0f, 1.0f);
                            PacketDistributor.sendToPlayer(serverPlayer, new SyncWaterTimerPacket(200));
                        }
                    }
                } else if (packet.actionType() == 1) {
                    if (timer > 0) {
                        CarryWaterInteractionHandler.tryReleaseWater(serverPlayer, level, targetPos, packet.face());
                    }
                } else if (packet.actionType() == 2) {
                    if (timer > 0) {
                        // getEntity returns null when the id is not loaded in this level, and that
                        // case is skipped.
                        Entity target = level.getEntity(packet.entityId());
                        if (target != null) {
                            CarryWaterInteractionHandler.handleEntityInteract(serverPlayer, target);
                        }
                    }
                }
            }
        });
    }
}
