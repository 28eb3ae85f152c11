// Stand-in for Minecraft's User: the name the game was started with.
package net.minecraft.client;

public record User(String getName) {
}
