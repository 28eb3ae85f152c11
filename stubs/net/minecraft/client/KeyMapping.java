// Stand-in for Minecraft's KeyMapping.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

public class KeyMapping {
    private final InputConstants.Type type;
    private final int keyCode;
    private int clickCount;

    /**
     * Name and category are dropped; Minecraft's KeyMapping keeps both.
     */
    public KeyMapping(String name, InputConstants.Type type, int keyCode, String category) {
        this.type = type;
        this.keyCode = keyCode;
    }

    public static void click(InputConstants.Type type, int keyCode) {
        Minecraft.getInstance().keyMappings.stream().filter(k -> k.type == type && k.keyCode == keyCode).forEach(k -> k.clickCount++);
    }

    public boolean consumeClick() { return clickCount > 0 && clickCount-- > 0; }
}
