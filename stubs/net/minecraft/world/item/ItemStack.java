// Stand-in (stubs/) for Minecraft 1.20.1's ItemStack: a count of an item.
package net.minecraft.world.item;

public class ItemStack {

    /** the empty stack */
    public static final ItemStack f_41583_ = new ItemStack(null, 0);

    private final Item item;
    private int count;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    /** copy */
    public ItemStack m_41777_() {
        return new ItemStack(item, count);
    }

    /** setCount */
    public void m_41764_(int count) {
        this.count = count;
    }

    /** getCount */
    public int m_41613_() {
        return count;
    }

    /** isEmpty */
    public boolean m_41619_() {
        return item == null || count <= 0;
    }

    @Override
    public String toString() {
        return count + " " + item;
    }
}
