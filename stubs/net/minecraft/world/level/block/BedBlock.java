// Stand-in (stubs/) for Minecraft 1.20.1's BedBlock.
package net.minecraft.world.level.block;

public class BedBlock extends Block {
}
