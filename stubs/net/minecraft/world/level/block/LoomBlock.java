// Stand-in (stubs/) for Minecraft 1.20.1's LoomBlock.
package net.minecraft.world.level.block;

public class LoomBlock extends Block {
}
