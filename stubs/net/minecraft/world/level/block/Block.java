// Stand-in (stubs/) for Minecraft 1.20.1's Block; a plain Block is any block the mod does not name.
package net.minecraft.world.level.block;

public class Block {
}
