// Stand-in for Minecraft's FarmBlock.
package net.minecraft.world.level.block;

public class FarmBlock {
    public static final int MAX_MOISTURE = 7;
}
