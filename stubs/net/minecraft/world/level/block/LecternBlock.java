// Stand-in (stubs/) for Minecraft 1.20.1's LecternBlock.
package net.minecraft.world.level.block;

public class LecternBlock extends Block {
}
