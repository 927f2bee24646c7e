// Stand-in (stubs/) for Minecraft 1.20.1's SmokerBlock.
package net.minecraft.world.level.block;

public class SmokerBlock extends Block {
}
