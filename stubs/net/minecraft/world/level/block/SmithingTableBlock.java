// Stand-in (stubs/) for Minecraft 1.20.1's SmithingTableBlock.
package net.minecraft.world.level.block;

public class SmithingTableBlock extends Block {
}
