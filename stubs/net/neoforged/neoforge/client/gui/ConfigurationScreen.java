// Stand-in for NeoForge's ConfigurationScreen.
package net.neoforged.neoforge.client.gui;

import net.minecraft.client.gui.screens.Screen;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ConfigurationScreen extends Screen {
    private final ModContainer mod;

    public ConfigurationScreen(ModContainer mod, Screen parent) { this.mod = mod; }

    public void set(String name, String text) {
        for (ModConfigSpec spec : mod.getConfigs()) {
            ModConfigSpec.IntValue value = spec.getValues().get(name);
            if (value != null) {
                if (!value.test(Integer.parseInt(text)))
                    throw new IllegalArgumentException(text + " is out of range for " + name);
                value.set(Integer.parseInt(text));
                return;
            }
        }
        throw new IllegalArgumentException("unknown config value " + name);
    }
}
