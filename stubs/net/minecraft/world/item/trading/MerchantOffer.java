// Stand-in (stubs/) for Minecraft 1.20.1's MerchantOffer: one trade a merchant offers.
package net.minecraft.world.item.trading;

import net.minecraft.world.item.ItemStack;

public class MerchantOffer {

    private final ItemStack costA;
    private final ItemStack costB;
    private final ItemStack result;
    private final int uses;
    private final int maxUses;
    private final int xp;
    private final float priceMultiplier;
    private final int demand;

    public MerchantOffer(ItemStack costA, ItemStack costB, ItemStack result, int uses, int maxUses,
                         int xp, float priceMultiplier, int demand) {
        this.costA = costA;
        this.costB = costB;
        this.result = result;
        this.uses = uses;
        this.maxUses = maxUses;
        this.xp = xp;
        this.priceMultiplier = priceMultiplier;
        this.demand = demand;
    }

    /** the first cost */
    public ItemStack m_45352_() {
        return costA;
    }

    /** the second cost, or the empty stack */
    public ItemStack m_45364_() {
        return costB;
    }

    /** what it gives */
    public ItemStack m_45368_() {
        return result;
    }

    /** times used */
    public int m_45371_() {
        return uses;
    }

    /** most uses */
    public int m_45373_() {
        return maxUses;
    }

    /** xp it gives the trader */
    public int m_45379_() {
        return xp;
    }

    /** price multiplier */
    public float m_45378_() {
        return priceMultiplier;
    }

    /** demand */
    public int m_45375_() {
        return demand;
    }
}
