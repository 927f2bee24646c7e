// Stand-in (stubs/) for Forge 47's ModConfig: only its Type is used.
package net.minecraftforge.fml.config;

public class ModConfig {
    public enum Type {
        COMMON
    }
}
