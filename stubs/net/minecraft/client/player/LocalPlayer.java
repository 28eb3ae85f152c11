// Stand-in for Minecraft's LocalPlayer.
package net.minecraft.client.player;

public class LocalPlayer extends net.minecraft.world.entity.player.Player {
    /**
     * Takes only a level; Minecraft's constructor also needs the client and its connection.
     */
    public LocalPlayer(net.minecraft.world.level.Level level) { super(level); }
}
