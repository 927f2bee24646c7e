// Stand-in (stubs/) for Minecraft 1.20.1's AbstractContainerMenu: a menu a player has open.
package net.minecraft.world.inventory;

public abstract class AbstractContainerMenu {
}
