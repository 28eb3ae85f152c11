/*
 * Counts down carried water on the server after each player tick. While WATER_TIMER is positive,
 * anything in the main hand spills the water at once; otherwise the timer drops by one per tick.
 * Both endings send SyncWaterTimerPacket(0) to that player and show an action-bar message.
 */
package com.quaderia.carrywater;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber(modid = CarryWaterMod.MODID)
public class CarryWaterServerEvents {

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        if (event.getEntity().level().isClientSide)
            return;

        if (event.getEntity() instanceof ServerPlayer player) {
            int waterTimer = player.getData(CarryWaterData.WATER_TIMER.get());
            if (waterTimer > 0) {
                // Carried water is lost as soon as anything is held in the main hand
                boolean holdingItem = !player.getItemInHand(net.minecraft.world.InteractionHand.MAIN_HAND).isEmpty();

                if (holdingItem) {
                    // Spill the water because hands are full!
                    player.setData(CarryWaterData.WATER_TIMER.get(), 0);

                    // Send update to client
                    net.neoforged.neoforge.network.PacketDistributor.sendToPlayer(player,
                            new com.quaderia.carrywater.network.SyncWaterTimerPacket(0));

                    player.displayClientMessage(net.minecraft.network.chat.Component.literal("Water spilled!"), true);
                    return;
                }

                // A timer of 3 becomes 2, 1, then 0 over three ticks. Only the step that reaches 0
                // syncs and notifies, so the client never receives the values in between.
                int newTimer = waterTimer - 1;
                player.setData(CarryWaterData.WATER_TIMER.get(), newTimer);

                if (newTimer == 0) {
                    // Notify dried up
                    net.neoforged.neoforge.network.PacketDistributor.sendToPlayer(player,
                            new com.quaderia.carrywater.network.SyncWaterTimerPacket(0));
                    player.displayClientMessage(net.minecraft.network.chat.Component.literal("Water dried up!"), true);
                }
            }
        }
    }
}
