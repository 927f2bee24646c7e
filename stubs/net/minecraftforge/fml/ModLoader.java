// Stand-in (stubs/) for Forge 47's mod loading, done as FML does it: each META-INF/mods.toml on the
// classpath names a mod id; the @Mod class with that id is constructed with its own mod bus, the
// classes beside it annotated @Mod.EventBusSubscriber are registered on their bus, and the setup
// and capability events are posted on the mod bus.
package net.minecraftforge.fml;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystemNotFoundException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.locale.Language;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class ModLoader {

    /** Loads every mod on the classpath with gameDir as the game folder; returns them by mod id. */
    public static Map<String, Object> loadMods(Path gameDir) throws IOException, ReflectiveOperationException {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        Map<String, Object> mods = new LinkedHashMap<>();
        for (URL url : Collections.list(loader.getResources("META-INF/mods.toml"))) {
            Config toml;
            try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                toml = new TomlParser().parse(reader);
            }
            List<Class<?>> classes = classesBeside(toPath(url), loader);
            for (Config mod : toml.<List<Config>>get("mods")) {
                String modId = mod.get("modId");
                mods.put(modId, construct(modId, classes, gameDir));
            }
        }
        return mods;
    }

    private static Object construct(String modId, List<Class<?>> classes, Path gameDir)
            throws ReflectiveOperationException {
        IEventBus modBus = new EventBus();
        FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(modBus));
        ModLoadingContext.get().configDir = gameDir.resolve("config");

        Class<?> mainClass = classes.stream()
                .filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId))
                .findFirst()
                .orElseThrow(() -> new IllegalStateException("No @Mod class for mod id " + modId));
        Object mod = mainClass.getConstructor().newInstance();

        for (Class<?> c : classes) {
            // The modid element is ignored in this stub, so every annotated class beside the toml
            // is registered; FML registers a subscriber only for the mod whose id it names.
            Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
            }
        }
        // Each mod gets its setup events right after it is constructed, before the next mod is
        // built; FML constructs every mod before it posts any common setup.
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new RegisterCapabilitiesEvent());
        Language.load(modId);
        return mod;
    }

    /** Every class in the folder or jar that holds META-INF/mods.toml, loaded but not initialised. */
    private static List<Class<?>> classesBeside(Path modsToml, ClassLoader loader) throws IOException {
        Path root = modsToml.getParent().getParent();
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                if (!name.endsWith(".class") || name.endsWith("module-info.class")) continue;
                try {
                    classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, loader));
                } catch (ClassNotFoundException e) {
                    throw new IOException(e);
                }
            }
        }
        return classes;
    }

    private static Path toPath(URL url) throws IOException {
        try {
            URI uri = url.toURI();
            try {
                return Path.of(uri);
            } catch (FileSystemNotFoundException e) {
                FileSystems.newFileSystem(uri, Map.of());
                return Path.of(uri);
            }
        } catch (URISyntaxException e) {
            throw new IOException(e);
        }
    }
}
