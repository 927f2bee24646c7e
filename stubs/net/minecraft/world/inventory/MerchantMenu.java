// Stand-in (stubs/) for Minecraft 1.20.1's MerchantMenu: the trading menu, which keeps its trader in
// a private field named trader.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.npc.AbstractVillager;

public class MerchantMenu extends AbstractContainerMenu {

    private final AbstractVillager trader;

    public MerchantMenu(AbstractVillager trader) {
        this.trader = trader;
    }
}
