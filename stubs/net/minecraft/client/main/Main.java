// Stand-in for Minecraft's client start: loads the mods, builds a small world and runs text commands from standard input.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.User;
import net.minecraft.client.color.block.BlockColor;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RenderHandEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class Main {
    private static ServerLevel serverLevel;
    private static PoseStack lastMainHandPose;

    public static void main(String[] args) throws Exception {
        String user = "Dev";
        for (int i = 0; i + 1 < args.length; i++)
            if (args[i].equals("--username"))
                user = args[i + 1];
        start(user);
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

    /** A new world with both players at 0.5 64 0.5, nothing carried, and every config value at its default. */
    public static void reset() {
        Map<BlockPos, BlockState> blocks = new HashMap<>();
        List<Entity> entities = new ArrayList<>();
        serverLevel = new ServerLevel(blocks, entities);
        Minecraft minecraft = Minecraft.getInstance();
        minecraft.serverPlayer = new ServerPlayer(serverLevel);
        minecraft.player = new LocalPlayer(new Level(true, blocks, entities));
        minecraft.serverPlayer.setPos(0.5, 64, 0.5);
        minecraft.player.setPos(0.5, 64, 0.5);
        ModLoader.MODS.values().forEach(mod -> mod.getConfigs()
                .forEach(spec -> spec.getValues().values().forEach(value -> value.set(value.getDefault()))));
        lastMainHandPose = null;
    }

    public static void execute(String line) {
        String[] words = line.trim().split("\\s+");
        Minecraft minecraft = Minecraft.getInstance();
        try {
            switch (words[0]) {
                case "" -> {
                }
                case "set" -> {
                    BlockPos pos = position(words);
                    BlockState state = parseState(words[4]);
                    serverLevel.setBlock(pos, state, 3);
                    System.out.println("set " + pos + " to " + state);
                }
                case "spawn" -> {
                    BlockPos pos = position(words);
                    Entity mob = new Entity(serverLevel);
                    mob.setPos(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
                    if (words.length > 4 && words[4].equals("burning"))
                        mob.setRemainingFireTicks(160);
                    serverLevel.addFreshEntity(mob);
                    System.out.println("spawned mob " + mob.getId() + " at " + pos + (mob.isOnFire() ? ", burning" : ""));
                }
                case "look" -> {
                    BlockPos pos = position(words);
                    for (Player player : players()) {
                        double dx = pos.getX() + 0.5 - player.getX(), dz = pos.getZ() + 0.5 - player.getZ();
                        double dy = pos.getY() + 0.5 - player.getEyePosition().y();
                        player.setYRot((float) Math.toDegrees(Math.atan2(-dx, dz)));
                        player.setXRot((float) Math.toDegrees(-Math.atan2(dy, Math.sqrt(dx * dx + dz * dz))));
                    }
                    System.out.println("looking at " + pos);
                }
                case "hold" -> {
                    ItemStack stack = words[1].equals("empty") ? ItemStack.EMPTY : new ItemStack(lookUp(Registries.ITEM.get(ResourceLocation.parse(words[1])), words[1]));
                    for (Player player : players())
                        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
                    System.out.println("holding " + words[1]);
                }
                case "click" -> {
                    KeyMapping.click(InputConstants.Type.MOUSE, InputConstants.MOUSE_BUTTON_RIGHT);
                    tick();
                }
                case "tick" -> {
                    int ticks = Integer.parseInt(words[1]);
                    for (int i = 0; i < ticks; i++)
                        tick();
                    System.out.println("ticked " + ticks);
                }
                case "config" -> {
                    for (var mod : ModLoader.MODS.values())
                        mod.getCustomExtension(IConfigScreenFactory.class).ifPresent(
                                factory -> ((ConfigurationScreen) factory.createScreen(mod, null)).set(words[1], words[2]));
                    System.out.println("config " + words[1] + " = " + words[2]);
                }
                case "show" -> {
                    if (words.length > 1) {
                        BlockPos pos = position(words);
                        BlockState state = serverLevel.getBlockState(pos);
                        BlockColor color = minecraft.blockColors.get(state.getBlock());
                        System.out.println(pos + ": " + state + (color == null ? ""
                                : String.format(", tint %06X", color.getColor(state, minecraft.player.level(), pos, 0))));
                    } else {
                        System.out.println("timers: server " + timer(minecraft.serverPlayer) + ", client " + timer(minecraft.player));
                        ItemStack held = minecraft.player.getItemInHand(InteractionHand.MAIN_HAND);
                        System.out.println("main hand: " + (held.isEmpty() ? "empty" : Registries.ITEM.getKey(held.getItem())));
                        System.out.println("main-hand pose:" + (lastMainHandPose == null ? " none"
                                : "\n" + lastMainHandPose.pose().toString(new DecimalFormat(" 0.000;-0.000"))));
                        System.out.println("client particles: " + minecraft.player.level().particleCounts);
                    }
                }
                default -> System.out.println("error: unknown command " + words[0]);
            }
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
        for (Player player : players())
            NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(player));
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
        for (InteractionHand hand : InteractionHand.values()) {
            PoseStack pose = new PoseStack();
            NeoForge.EVENT_BUS.post(new RenderHandEvent(hand, pose));
            if (hand == InteractionHand.MAIN_HAND)
                lastMainHandPose = pose;
        }
    }

    private static List<Player> players() {
        return List.of(Minecraft.getInstance().serverPlayer, Minecraft.getInstance().player);
    }

    /** The mod's water_timer attachment, found by its registered id. */
    private static Object timer(Player player) {
        return player.getData(NeoForgeRegistries.ATTACHMENT_TYPES.get(ResourceLocation.fromNamespaceAndPath("carrywater", "water_timer")));
    }

    private static BlockPos position(String[] words) {
        return new BlockPos(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
    }

    private static <T> T lookUp(T value, String id) {
        if (value == null)
            throw new IllegalArgumentException("unknown id " + id);
        return value;
    }

    /** Reads ID or ID[prop=value,...]. */
    private static BlockState parseState(String text) {
        int bracket = text.indexOf('[');
        String id = bracket < 0 ? text : text.substring(0, bracket);
        Block block = lookUp(Registries.BLOCK.get(ResourceLocation.parse(id)), id);
        BlockState state = block.defaultBlockState();
        if (bracket >= 0) {
            for (String pair : text.substring(bracket + 1, text.length() - 1).split(",")) {
                String[] parts = pair.split("=", 2);
                Property<?> property = lookUp(block.getStateDefinition().getProperty(parts[0]), parts[0]);
                state = withValue(state, property, parts.length > 1 ? parts[1] : "");
            }
        }
        return state;
    }

    private static <T extends Comparable<T>> BlockState withValue(BlockState state, Property<T> property, String text) {
        return state.setValue(property, property.getValue(text)
                .orElseThrow(() -> new IllegalArgumentException("bad value " + text + " for " + property.getName())));
    }
}
