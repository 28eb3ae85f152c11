/*
 * Pushes the server's water timer value to the owning client, which stores it in the same player
 * attachment type the server uses, so client-side code reads the server's figure.
 */
package com.quaderia.carrywater.network;

import com.quaderia.carrywater.CarryWaterData;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record SyncWaterTimerPacket(int timerValue) implements CustomPacketPayload {
    public static final CustomPacketPayload.Type<SyncWaterTimerPacket> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("carrywater", "sync_water_timer"));

    public static final StreamCodec<ByteBuf, SyncWaterTimerPacket> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.INT, SyncWaterTimerPacket::timerValue,
            SyncWaterTimerPacket::new
    );

    @Override
    public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    public static void handle(final SyncWaterTimerPacket packet, final IPayloadContext context) {
        // The store is queued onto the client main thread. If no player is available, the value is
        // dropped rather than kept for later, and any int, including zero or negative, is stored
        // as received.
        context.enqueueWork(() -> {
            Player player = context.player();
            if (player != null) {
                player.setData(CarryWaterData.WATER_TIMER.get(), packet.timerValue());
            }
        });
    }
}
