// Stand-in for Minecraft's ParticleTypes.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final String SPLASH = "minecraft:splash", DRIPPING_WATER = "minecraft:dripping_water";
}
