// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import java.util.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public abstract class Player extends Entity {
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
    private HumanoidArm mainArm = HumanoidArm.RIGHT;

    protected Player(Level level) { super(level); }

    public ItemStack getItemInHand(InteractionHand hand) { return hands.getOrDefault(hand, ItemStack.EMPTY); }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { hands.put(hand, stack); }
    public HumanoidArm getMainArm() { return mainArm; }
    public void setMainArm(HumanoidArm mainArm) { this.mainArm = mainArm; }
    /**
     * Fixed at 4.5, where the game reads the player's attribute.
     */
    public double blockInteractionRange() { return 4.5; }

    public HitResult pick(double distance, float partialTick, boolean fluids) {
        Vec3 eyes = getEyePosition();
        return level().clip(new ClipContext(eyes, eyes.add(getViewVector(partialTick).scale(distance)),
                ClipContext.Block.OUTLINE, fluids ? ClipContext.Fluid.ANY : ClipContext.Fluid.NONE, this));
    }

    /**
     * Prints the text instead of showing it in the game.
     */
    public void displayClientMessage(Component message, boolean actionBar) {
        System.out.println((actionBar ? "action bar: " : "chat: ") + message.getString());
    }
}
