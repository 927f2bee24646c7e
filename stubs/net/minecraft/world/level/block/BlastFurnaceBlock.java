// Stand-in (stubs/) for Minecraft 1.20.1's BlastFurnaceBlock.
package net.minecraft.world.level.block;

public class BlastFurnaceBlock extends Block {
}
