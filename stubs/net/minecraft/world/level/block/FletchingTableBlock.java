// Stand-in (stubs/) for Minecraft 1.20.1's FletchingTableBlock.
package net.minecraft.world.level.block;

public class FletchingTableBlock extends Block {
}
