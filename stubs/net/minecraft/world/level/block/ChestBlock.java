// Stand-in (stubs/) for Minecraft 1.20.1's ChestBlock.
package net.minecraft.world.level.block;

public class ChestBlock extends Block {
}
