// Stand-in (stubs/) for Minecraft 1.20.1's GrindstoneBlock.
package net.minecraft.world.level.block;

public class GrindstoneBlock extends Block {
}
