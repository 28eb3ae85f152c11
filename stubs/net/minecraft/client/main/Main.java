// Stand-in for Minecraft's start: the mod in a small text-driven world.
package net.minecraft.client.main;

import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.vertex.PoseStack;
import java.io.*;
import java.text.DecimalFormat;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.client.gui.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class Main {
    private static ServerLevel level;
    private static PoseStack mainHandPose;

    /**
     * Minecraft's Main reads many launch options and opens the game; this one uses only
     * --username, defaulting to Dev, then runs one command per line of standard input until the
     * input ends or a line is quit.
     */
    public static void main(String[] args) throws Exception {
        int user = Arrays.asList(args).indexOf("--username") + 1;
        start(user > 0 && user < args.length ? args[user] : "Dev");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit");)
            execute(line);
    }

    /** Loads the mods the first time, then builds a new world. */
    public static void start(String user) throws Exception {
        if (Minecraft.getInstance() == null) {
            new Minecraft(new User(user));
            ModLoader.load();
        }
        reset();
    }

    /** A new world, both players at 0.5 64 0.5 carrying nothing, and every config value at its default. */
    public static void reset() {
        Map<BlockPos, BlockState> blocks = new HashMap<>();
        List<Entity> entities = new ArrayList<>();
        level = new ServerLevel(blocks, entities);
        Minecraft.getInstance().serverPlayer = new ServerPlayer(level);
        Minecraft.getInstance().player = new LocalPlayer(new Level(true, blocks, entities));
        players().forEach(player -> player.setPos(0.5, 64, 0.5));
        ModLoader.MODS.values().forEach(mod -> mod.getConfigs().forEach(spec -> spec.getValues().values().forEach(v -> v.set(v.getDefault()))));
        mainHandPose = null;
    }

    /**
     * Minecraft's Main has no command reader. Words 1 to 3 are read as a block position for set,
     * spawn and look and for any line of more than three words, so show prints a block only when
     * given one; errors are printed, not thrown.
     */
    public static void execute(String line) {
        String[] words = line.trim().split("\\s+");
        Minecraft minecraft = Minecraft.getInstance();
        try {
            BlockPos pos = words.length > 3 || List.of("set", "spawn", "look").contains(words[0]) ? position(words) : null;
            switch (words[0]) {
                case "" -> {}
                case "set" -> level.setBlock(pos, parseState(words[4]), 3);
                case "spawn" -> {
                    Entity mob = new Entity(level);
                    mob.setPos(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
                    mob.setRemainingFireTicks(words.length > 4 && words[4].equals("burning") ? 160 : 0);
                    level.addFreshEntity(mob);
                }
                case "look" -> players().forEach(player -> {
                    double dx = pos.getX() + 0.5 - player.getX(), dz = pos.getZ() + 0.5 - player.getZ();
                    player.setYRot((float) Math.toDegrees(Math.atan2(-dx, dz)));
                    player.setXRot((float) -Math.toDegrees(Math.atan2(pos.getY() + 0.5 - player.getEyePosition().y(), Math.hypot(dx, dz))));
                });
                case "hold" -> {
                    ItemStack stack = words[1].equals("empty") ? ItemStack.EMPTY : new ItemStack(known(Registries.ITEM.get(ResourceLocation.parse(words[1])), words[1]));
                    players().forEach(player -> player.setItemInHand(InteractionHand.MAIN_HAND, stack));
                }
                case "click" -> {
                    KeyMapping.click(InputConstants.Type.MOUSE, InputConstants.MOUSE_BUTTON_RIGHT);
                    tick();
                }
                case "tick" -> {
                    for (int i = Integer.parseInt(words[1]); i > 0; i--)
                        tick();
                }
                case "config" -> ModLoader.MODS.values().forEach(mod -> mod.getCustomExtension(IConfigScreenFactory.class)
                        .ifPresent(factory -> ((ConfigurationScreen) factory.createScreen(mod, null)).set(words[1], words[2])));
                case "show" -> {
                    if (pos != null) {
                        BlockState state = level.getBlockState(pos);
                        var color = minecraft.blockColors.get(state.getBlock());
                        System.out.println(state + (color == null ? "" : String.format(", tint %06X", color.getColor(state, minecraft.player.level(), pos, 0))));
                        return;
                    }
                    ItemStack held = minecraft.player.getItemInHand(InteractionHand.MAIN_HAND);
                    System.out.println("timers: server " + timer(minecraft.serverPlayer) + ", client " + timer(minecraft.player)
                            + "\nmain hand: " + (held.isEmpty() ? "empty" : Registries.ITEM.getKey(held.getItem()))
                            + "\nmain-hand pose:" + (mainHandPose == null ? " none" : "\n" + mainHandPose.pose.toString(new DecimalFormat(" 0.000;-0.000")))
                            + "\nclient particles: " + minecraft.player.level().particleCounts);
                    return;
                }
                default -> throw new IllegalArgumentException("unknown command " + words[0]);
            }
            System.out.println("done: " + line.trim());
        } catch (NumberFormatException e) {
            System.out.println("error: bad number, " + e.getMessage());
        } catch (IndexOutOfBoundsException e) {
            System.out.println("error: missing argument to " + words[0]);
        } catch (RuntimeException e) {
            System.out.println("error: " + e.getMessage());
        }
    }

    /** A game tick: both players' ticks, the client's tick, then a frame that draws both hands. */
    private static void tick() {
        players().forEach(player -> NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(player)));
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
        for (InteractionHand hand : InteractionHand.values()) {
            PoseStack pose = new PoseStack();
            NeoForge.EVENT_BUS.post(new RenderHandEvent(hand, pose));
            mainHandPose = hand == InteractionHand.MAIN_HAND ? pose : mainHandPose;
        }
    }

    private static List<Player> players() { return List.of(Minecraft.getInstance().serverPlayer, Minecraft.getInstance().player); }

    private static Object timer(Player player) {
        return player.getData(NeoForgeRegistries.ATTACHMENT_TYPES.get(ResourceLocation.fromNamespaceAndPath("carrywater", "water_timer")));
    }

    private static BlockPos position(String[] words) {
        return new BlockPos(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
    }

    private static <T> T known(T value, String name) {
        if (value == null)
            throw new IllegalArgumentException("unknown " + name);
        return value;
    }

    /** Reads ID or ID[prop=value,...]. */
    private static BlockState parseState(String text) {
        String[] parts = text.split("[\\[\\]]");
        var block = known(Registries.BLOCK.get(ResourceLocation.parse(parts[0])), parts[0]);
        BlockState state = block.defaultBlockState();
        for (String pair : parts.length > 1 ? parts[1].split(",") : new String[0])
            state = withValue(state, known(block.getStateDefinition().getProperty(pair.split("=")[0]), pair), pair.substring(pair.indexOf('=') + 1));
        return state;
    }

    private static <T extends Comparable<T>> BlockState withValue(BlockState state, Property<T> property, String text) {
        return state.setValue(property, known(property.getValue(text).orElse(null), property.getName() + " value " + text));
    }
}
