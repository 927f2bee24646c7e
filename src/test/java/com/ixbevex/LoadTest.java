/*
 * Loads the mod through ModLoader and checks that its instance is stored under its id. It then
 * sends one event of each kind that a handler class listens for and checks a single effect from
 * each. The trade, bell, breeding and cure gains are summed into one exact total. A trading menu
 * is opened for a high-reputation player, and the command is run from the console.
 */
package com.ixbevex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.monster.ZombieVillager;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.inventory.MerchantMenu;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.block.BellBlock;
import net.minecraftforge.event.entity.living.BabyEntitySpawnEvent;
import net.minecraftforge.event.entity.living.LivingConversionEvent;
import net.minecraftforge.event.entity.player.PlayerContainerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.entity.player.TradeWithVillagerEvent;

import org.junit.jupiter.api.Test;

/** J1: the host loads the mod from mods.toml and wires its five handler classes and its command. */
class LoadTest extends ModTestBase {

    @Test
    void loadedModGetsEachForgeEventOnceAndRegistersItsCommand() {
        assertInstanceOf(VillageReputationMod.class, mods.get(VillageReputationMod.MOD_ID));
        ServerPlayer player = join("Loader", false, 1, 1);
        Villager villager = spawn(new Villager(level), 2, 2);

        // ReputationEventHandler is registered by the constructor and by its annotation.
        post(new TradeWithVillagerEvent(player));
        level.setBlock(at(1, 2), new BellBlock());
        // The active raid is what makes the next bell ring count; with no raid, ringing adds
        // nothing.
        level.startRaid(CENTER);
        post(new PlayerInteractEvent.RightClickBlock(player, at(1, 2)));
        post(new BabyEntitySpawnEvent(villager));
        post(new LivingConversionEvent.Post(spawn(new ZombieVillager(level), 2, 2), villager));
        // These are the trade, bell-in-raid, breeding and cure gains. A handler that ran twice for
        // one event would push the total past 127.
        assertEquals(2 + 10 + 15 + 100, rep(player));

        // 800 is in the top tier, where the offer's cost of 20 is halved to 10 when the menu
        // opens.
        setRep(player, 800);
        villager.m_6616_().add(new MerchantOffer(new ItemStack(Items.f_42406_, 20), ItemStack.f_41583_,
                new ItemStack(Items.f_42406_, 1), 0, 1, 0, 0f, 0));
        post(new PlayerContainerEvent.Open(player, new MerchantMenu(villager)));
        assertEquals(10, villager.m_6616_().get(0).m_45352_().m_41613_());

        // Run from the server's own source rather than a player's, so view has no player to look
        // up and must refuse.
        server.getCommands().performPrefixedCommand(server.createCommandSourceStack(), "reputation view");
        assertEquals("You must be a player to use this command.", last(server.console));
    }
}
