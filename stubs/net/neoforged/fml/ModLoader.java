// Stand-in for FML's mod loading, as on the physical client.
package net.neoforged.fml;

import java.lang.reflect.*;
import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.*;

public class ModLoader {
    public static final Map<String, ModContainer> MODS = new LinkedHashMap<>();

    public static void load() throws Exception {
        Blocks.AIR.defaultBlockState(); // the game's own blocks are registered before any mod's
        ClassLoader loader = ModLoader.class.getClassLoader();
        for (URL url : Collections.list(loader.getResources("META-INF/neoforge.mods.toml"))) {
            Path toml = Path.of(url.toURI()), root = toml.getParent().getParent();
            // Only the first modId in each toml is read, so a file declaring several mods loads
            // one.
            Matcher id = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(toml));
            if (!id.find())
                throw new IllegalStateException(toml + " names no modId");
            String modId = id.group(1);
            IEventBus modBus = BusBuilder.builder().build();
            ModContainer container = new ModContainer();
            MODS.put(modId, container);
            List<Class<?>> mods = new ArrayList<>(), subscribers = new ArrayList<>();
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                    String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                    Class<?> type = Class.forName(name.substring(0, name.length() - 6), false, loader);
                    Mod mod = type.getAnnotation(Mod.class);
                    EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
                    if (mod != null && mod.value().equals(modId) && onClient(mod.dist()))
                        mods.add(type);
                    if (subscriber != null && subscriber.modid().equals(modId) && onClient(subscriber.value()))
                        subscribers.add(type);
                }
            }
            for (Class<?> mod : mods) {
                // Only the first declared constructor runs, and any parameter other than the bus
                // or container receives Dist.CLIENT.
                Constructor<?> constructor = mod.getDeclaredConstructors()[0];
                constructor.newInstance(Arrays.stream(constructor.getParameterTypes())
                        .map(type -> type == IEventBus.class ? modBus : type == ModContainer.class ? container : Dist.CLIENT).toArray());
            }
            for (Class<?> subscriber : subscribers)
                for (Method method : subscriber.getDeclaredMethods())
                    if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()))
                        listen(modBus, method.getParameterTypes()[0].asSubclass(Event.class), method);
            // Each mod gets all these events before the next loads, while FML runs each phase
            // across all mods.
            for (var registry : List.of(Registries.BLOCK, Registries.ITEM, Registries.CREATIVE_MODE_TAB, NeoForgeRegistries.ATTACHMENT_TYPES))
                modBus.post(new RegisterEvent(registry));
            modBus.post(new RegisterPayloadHandlersEvent());
            modBus.post(new RegisterKeyMappingsEvent(Minecraft.getInstance().keyMappings));
            modBus.post(new RegisterColorHandlersEvent.Block(Minecraft.getInstance().blockColors));
            modBus.post(new FMLCommonSetupEvent());
            modBus.post(new FMLClientSetupEvent());
        }
        // Posted once after all mods load, though on the client the game posts it only when an
        // integrated server starts.
        NeoForge.EVENT_BUS.post(new ServerStartingEvent());
    }

    private static boolean onClient(Dist[] dists) { return Arrays.asList(dists).contains(Dist.CLIENT); }

    private static <T extends Event> void listen(IEventBus modBus, Class<T> type, Method method) {
        method.setAccessible(true);
        (IModBusEvent.class.isAssignableFrom(type) ? modBus : NeoForge.EVENT_BUS).addListener(EventPriority.NORMAL, false, type, event -> {
            try {
                method.invoke(null, event);
            } catch (InvocationTargetException e) {
                throw e.getCause() instanceof RuntimeException cause ? cause : new IllegalStateException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        });
    }
}
