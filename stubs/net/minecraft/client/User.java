// Stand-in for Minecraft's User.
package net.minecraft.client;

public record User(String getName) {}
