// Stand-in for Mojang's InputConstants: input types and the right mouse button's code.
package com.mojang.blaze3d.platform;

public class InputConstants {
    public static final int MOUSE_BUTTON_RIGHT = 1;

    public enum Type {
        KEYSYM, MOUSE
    }
}
