// Stand-in for Mojang's InputConstants.
package com.mojang.blaze3d.platform;

public class InputConstants {
    public static final int MOUSE_BUTTON_RIGHT = 1;

    public enum Type { KEYSYM, MOUSE }
}
