// Stand-in for NeoForge's PacketDistributor.
package net.neoforged.neoforge.network;

import java.util.concurrent.CompletableFuture;
import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class PacketDistributor {
    public static void sendToServer(CustomPacketPayload payload) { send(payload, true, Minecraft.getInstance().serverPlayer); }
    /**
     * Ignores the player argument and delivers in-process to the local client player, unlike
     * NeoForge, which sends over that player's connection.
     */
    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) { send(payload, false, Minecraft.getInstance().player); }

    private static void send(CustomPacketPayload payload, boolean toServer, Player receiver) {
        var registration = PayloadRegistrar.REGISTERED.get(payload.type().id());
        if (registration == null || registration.toServer() != toServer)
            throw new IllegalStateException("Payload " + payload.type().id() + " is not registered to go to the " + (toServer ? "server" : "client"));
        registration.deliver(payload, new Context(receiver));
    }

    private record Context(Player player) implements IPayloadContext {
        public CompletableFuture<Void> enqueueWork(Runnable task) {
            task.run();
            return CompletableFuture.completedFuture(null);
        }
    }
}
