// Stand-in for Minecraft's SoundEvents: the sounds the mod plays.
package net.minecraft.sounds;

public class SoundEvents {
    public static final SoundEvent BUCKET_EMPTY = new SoundEvent("minecraft:item.bucket.empty");
    public static final SoundEvent BUCKET_FILL = new SoundEvent("minecraft:item.bucket.fill");
    public static final SoundEvent GENERIC_EXTINGUISH_FIRE = new SoundEvent("minecraft:block.fire.extinguish");
}
