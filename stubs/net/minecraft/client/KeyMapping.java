// Stand-in for Minecraft's KeyMapping: a named binding that counts its clicks.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

public class KeyMapping {
    private final String name;
    private final InputConstants.Type type;
    private final int keyCode;
    private int clickCount;

    public KeyMapping(String name, InputConstants.Type type, int keyCode, String category) {
        this.name = name;
        this.type = type;
        this.keyCode = keyCode;
    }

    /** Clicks every registered mapping bound to this key. */
    public static void click(InputConstants.Type type, int keyCode) {
        for (KeyMapping mapping : Minecraft.getInstance().keyMappings)
            if (mapping.type == type && mapping.keyCode == keyCode)
                mapping.clickCount++;
    }

    public boolean consumeClick() {
        if (clickCount == 0)
            return false;
        clickCount--;
        return true;
    }

    public String getName() {
        return name;
    }
}
