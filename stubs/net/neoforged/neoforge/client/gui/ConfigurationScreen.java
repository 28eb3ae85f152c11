// Stand-in for NeoForge's ConfigurationScreen.
package net.neoforged.neoforge.client.gui;

import net.minecraft.client.gui.screens.Screen;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ConfigurationScreen extends Screen {
    private final ModContainer mod;

    public ConfigurationScreen(ModContainer mod, Screen parent) { this.mod = mod; }

    /**
     * Replaces the widgets by setting a named int value, and throws if the name is unknown or the
     * value out of range.
     */
    public void set(String name, String text) {
        for (ModConfigSpec spec : mod.getConfigs()) {
            ModConfigSpec.IntValue value = spec.getValues().get(name);
            if (value != null) {
                int number = Integer.parseInt(text);
                if (!value.test(number))
                    throw new IllegalArgumentException(text + " is out of range for " + name);
                value.set(number);
                return;
            }
        }
        throw new IllegalArgumentException("unknown config value " + name);
    }
}
