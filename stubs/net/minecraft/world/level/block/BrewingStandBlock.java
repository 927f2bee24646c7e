// Stand-in (stubs/) for Minecraft 1.20.1's BrewingStandBlock.
package net.minecraft.world.level.block;

public class BrewingStandBlock extends Block {
}
