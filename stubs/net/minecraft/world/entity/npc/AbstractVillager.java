// Stand-in (stubs/) for Minecraft 1.20.1's AbstractVillager: a trader with a mutable list of offers.
package net.minecraft.world.entity.npc;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;

public class AbstractVillager extends Mob {

    private final MerchantOffers offers = new MerchantOffers();

    public AbstractVillager(Level level) {
        super(level);
    }

    /** its offers */
    public MerchantOffers m_6616_() {
        return offers;
    }
}
