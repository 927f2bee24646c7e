// Stand-in (stubs/) for Minecraft 1.20.1's Items: the one item the mod names.
package net.minecraft.world.item;

public class Items {
    /** bread */
    public static final Item f_42406_ = new Item("bread");
}
