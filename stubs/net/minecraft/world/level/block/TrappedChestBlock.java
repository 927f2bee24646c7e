// Stand-in (stubs/) for Minecraft 1.20.1's TrappedChestBlock.
package net.minecraft.world.level.block;

public class TrappedChestBlock extends ChestBlock {
}
