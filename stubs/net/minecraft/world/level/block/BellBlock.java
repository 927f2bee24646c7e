// Stand-in (stubs/) for Minecraft 1.20.1's BellBlock.
package net.minecraft.world.level.block;

public class BellBlock extends Block {
}
