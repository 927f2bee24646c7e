// Stand-in (stubs/) for Forge 47's ModLoadingContext: registerConfig reads the named file from the
// game folder's config/ into the spec at once (see ForgeConfigSpec.load).
package net.minecraftforge.fml;

import java.nio.file.Path;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {

    private static final ModLoadingContext INSTANCE = new ModLoadingContext();

    /** Set by the loader to the game folder's config/. */
    Path configDir = Path.of("config");

    public static ModLoadingContext get() {
        return INSTANCE;
    }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec, String fileName) {
        spec.load(configDir.resolve(fileName));
    }
}
