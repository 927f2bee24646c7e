// Stand-in (stubs/) for Minecraft 1.20.1's PoiType: a kind of point of interest.
package net.minecraft.world.entity.ai.village.poi;

public class PoiType {
}
