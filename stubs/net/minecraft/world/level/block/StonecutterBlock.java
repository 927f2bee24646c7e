// Stand-in (stubs/) for Minecraft 1.20.1's StonecutterBlock.
package net.minecraft.world.level.block;

public class StonecutterBlock extends Block {
}
