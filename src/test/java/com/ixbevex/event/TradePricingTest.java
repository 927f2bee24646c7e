/*
 * Opens a trading menu on a villager holding three offers, for players with set reputations. It
 * checks that each first cost is scaled by the player's tier while the rest of the offer stays as
 * built. It also checks that closing the menu restores the villager's prices.
 */
package com.ixbevex.event;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ixbevex.ModTestBase;

import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.inventory.MerchantMenu;
import net.minecraftforge.event.entity.player.PlayerContainerEvent;

import org.junit.jupiter.api.Test;

/** J16: a trader's offers are repriced by the player's tier when the trading menu opens. */
class TradePricingTest extends ModTestBase {

    private static final Item EMERALD = new Item("emerald");

    /** The first costs of the three offers 20, 40 and 5 once a player with this reputation opens the menu. */
    private List<Integer> pricesAt(int reputation) {
        ServerPlayer player = join("Buyer" + reputation, false, 1, 1);
        setRep(player, reputation);
        Villager trader = trader();
        post(new PlayerContainerEvent.Open(player, new MerchantMenu(trader)));
        MerchantOffer first = trader.m_6616_().get(0);
        // Only the first cost may change; the second cost, result and remaining fields must match
        // what trader() built.
        assertEquals("3 emerald/6 bread/1/12/2/0.05/4", first.m_45364_() + "/" + first.m_45368_() + "/" + first.m_45371_()
                + "/" + first.m_45373_() + "/" + first.m_45379_() + "/" + first.m_45378_() + "/" + first.m_45375_());
        return prices(trader);
    }

    private Villager trader() {
        Villager trader = spawn(new Villager(level), 2, 2);
        // Every offer is the same except its first cost, which is 20, 40 or 5.
        for (int cost : new int[] {20, 40, 5}) {
            trader.m_6616_().add(new MerchantOffer(new ItemStack(EMERALD, cost), new ItemStack(EMERALD, 3),
                    new ItemStack(Items.f_42406_, 6), 1, 12, 2, 0.05f, 4));
        }
        return trader;
    }

    private static List<Integer> prices(Villager trader) {
        return trader.m_6616_().stream().map(o -> o.m_45352_().m_41613_()).toList();
    }

    @Test
    void pricesFollowTheTier() {
        // At 800 costs are halved and rounded down: 20→10, 40→20, 5→2.
        assertEquals(List.of(10, 20, 2), pricesAt(800));
        // At 500 costs drop to three quarters, rounded down: 15, 30, 3. At 0 they are unchanged.
        assertEquals(List.of(15, 30, 3), pricesAt(500));
        assertEquals(List.of(20, 40, 5), pricesAt(0));
        // At -500 costs rise by half, rounded down: 30, 60, 7.
        assertEquals(List.of(30, 60, 7), pricesAt(-500));
        assertEquals(List.of(40, 64, 64), pricesAt(-800));
    }

    @Test
    void closingTheMenuPutsTheTradersPricesBackSoTheyNeitherCarryOverNorCompound() {
        ServerPlayer enemy = join("ClosingEnemy", false, 1, 1);
        ServerPlayer hero = join("ClosingHero", false, 1, 1);
        ServerPlayer neutral = join("ClosingNeutral", false, 1, 1);
        setRep(enemy, -800);
        setRep(hero, 800);
        Villager trader = trader();
        // Enemy, neutral, hero and hero again open menus in turn on one trader. Each open prices
        // from the built costs, so the neutral sees 20 after the enemy's 40. The second hero open
        // gives 10, not 5.
        for (ServerPlayer player : List.of(enemy, neutral, hero, hero)) {
            MerchantMenu menu = new MerchantMenu(trader);
            post(new PlayerContainerEvent.Open(player, menu));
            assertEquals(player == enemy ? List.of(40, 64, 64) : player == hero ? List.of(10, 20, 2) : List.of(20, 40, 5),
                    prices(trader));
            post(new PlayerContainerEvent.Close(player, menu));
        }
        // After the last close the trader holds its built prices again.
        assertEquals(List.of(20, 40, 5), prices(trader));
    }
}
