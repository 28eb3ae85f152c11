// Stand-in for Minecraft's ParticleTypes: the particles the mod shows.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final ParticleOptions SPLASH = new ParticleOptions("minecraft:splash");
    public static final ParticleOptions DRIPPING_WATER = new ParticleOptions("minecraft:dripping_water");
}
