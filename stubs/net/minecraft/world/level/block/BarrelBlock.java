// Stand-in (stubs/) for Minecraft 1.20.1's BarrelBlock.
package net.minecraft.world.level.block;

public class BarrelBlock extends Block {
}
