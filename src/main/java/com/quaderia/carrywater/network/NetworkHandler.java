/*
 * Registers the mod's three network payloads on both sides: two client-to-server requests
 * (scooping and the general action) and one server-to-client timer sync. Each registration pairs a
 * type id with its codec and its static handler.
 */
package com.quaderia.carrywater.network;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

@EventBusSubscriber(modid = "carrywater", bus = EventBusSubscriber.Bus.MOD)
public class NetworkHandler {

    @SubscribeEvent
    public static void register(final RegisterPayloadHandlersEvent event) {
        // All three payloads share protocol version "1" through this registrar, and NeoForge
        // compares it with the connecting side's registration.
        final PayloadRegistrar registrar = event.registrar("1");

        registrar.playToServer(
                ScoopWaterPacket.TYPE,
                ScoopWaterPacket.STREAM_CODEC,
                (packet, context) -> ScoopWaterPacket.handle(packet, context)
        );

        registrar.playToClient(
                SyncWaterTimerPacket.TYPE,
                SyncWaterTimerPacket.STREAM_CODEC,
                (packet, context) -> SyncWaterTimerPacket.handle(packet, context)
        );

        registrar.playToServer(
                CarryWaterActionPacket.TYPE,
                CarryWaterActionPacket.STREAM_CODEC,
                (packet, context) -> CarryWaterActionPacket.handle(packet, context)
        );
    }
}
