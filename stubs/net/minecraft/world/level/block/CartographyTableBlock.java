// Stand-in (stubs/) for Minecraft 1.20.1's CartographyTableBlock.
package net.minecraft.world.level.block;

public class CartographyTableBlock extends Block {
}
