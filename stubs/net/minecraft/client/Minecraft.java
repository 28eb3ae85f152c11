// Stand-in for Minecraft's Minecraft.
package net.minecraft.client;

import java.util.*;
import net.minecraft.client.color.block.BlockColor;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Block;

public class Minecraft {
    private static Minecraft instance;
    public LocalPlayer player;
    /**
     * Minecraft has no such field; here it holds the server-side player.
     */
    public ServerPlayer serverPlayer;
    public final List<KeyMapping> keyMappings = new ArrayList<>();
    public final Map<Block, BlockColor> blockColors = new HashMap<>();
    private final User user;

    public Minecraft(User user) {
        this.user = user;
        instance = this;
    }

    public static Minecraft getInstance() { return instance; }
    public User getUser() { return user; }
}
