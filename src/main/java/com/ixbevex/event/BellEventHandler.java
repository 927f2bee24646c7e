/*
 * Rewards a player who rings a bell during an active raid: it adds the configured ring-bell amount
 * to that player's reputation in the village near the bell, then sends the player the new value
 * and tier and writes a debug log line. A chain of early returns means the saved data is touched
 * only after every check passes: server player, bell block, active raid and a found village.
 * Reputation is stored per village and per player in saved data kept on the overworld, so the same
 * total is read whichever level the bell is in.
 */
package com.ixbevex.event;

import com.ixbevex.VillageReputationMod;
import com.ixbevex.config.IxbeVexConfig;
import com.ixbevex.data.VillageReputationSavedData;
import com.ixbevex.reputation.ReputationTier;
import com.ixbevex.reputation.VillageKey;
import com.ixbevex.util.VillageLocator;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.raid.Raid;
import net.minecraft.world.level.block.BellBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Fires a reputation bonus when a player rings a Bell during an active Raid.
 * The bell block being interacted with during a raid is the primary signal.
 */
@Mod.EventBusSubscriber(modid = VillageReputationMod.MOD_ID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class BellEventHandler {

    @SubscribeEvent
    public static void onBellRing(PlayerInteractEvent.RightClickBlock event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (!(player.m_9236_() instanceof ServerLevel level)) return;

        BlockPos pos = event.getPos();
        BlockState state = level.m_8055_(pos);
        if (!(state.m_60734_() instanceof BellBlock)) return;

        // Only count during an active raid
        Raid raid = level.m_8832_(pos);
        if (raid == null || !raid.m_37782_()) return;

        // The village comes from VillageLocator, not from the saved data; if none is found, no
        // reputation is given.
        Optional<VillageKey> village = VillageLocator.findVillageNear(level, pos);
        if (village.isEmpty()) return;

        VillageReputationSavedData data = VillageReputationSavedData.getOrCreate(level);
        // addReputation clamps to [-1000, 1000] and marks the data dirty; for example, 995 plus a
        // bonus of 10 returns 1000.
        int newRep = data.addReputation(
                player.m_20148_(),
                village.get(),
                IxbeVexConfig.INSTANCE.reputationRingBell.get()
        );

        // The tier name is taken from the clamped value that addReputation returned.
        player.m_5661_(
                Component.m_237113_("Village Rep: " + newRep + " (" +
                        ReputationTier.of(newRep).displayName() + ")"), true);

        VillageReputationMod.LOGGER.debug(
                "[VillageReputation] {} rang bell during raid at {} → {}",
                player.m_7755_().getString(), village.get(), newRep
        );
    }
}
