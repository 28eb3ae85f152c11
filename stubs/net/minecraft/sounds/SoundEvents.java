// Stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;

public class SoundEvents {
    /**
     * Plain id strings here; Minecraft's fields hold sound event objects.
     */
    public static final String BUCKET_EMPTY = "minecraft:item.bucket.empty", BUCKET_FILL = "minecraft:item.bucket.fill",
            GENERIC_EXTINGUISH_FIRE = "minecraft:block.fire.extinguish";
}
