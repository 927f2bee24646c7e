// Stand-in (stubs/) for Minecraft 1.20.1's ComposterBlock.
package net.minecraft.world.level.block;

public class ComposterBlock extends Block {
}
