/*
 * Credits villager breeding to a nearby player. When a baby spawns and its first parent is a
 * server-side villager, the closest player in that level within the configured village radius of
 * the parent gains the configured breeding amount in the village found near the parent. That
 * player is then sent the new value and tier, and a debug line is logged. Only parent A is
 * checked. If no player is in range or no village is found, nothing changes.
 */
package com.ixbevex.event;

import com.ixbevex.VillageReputationMod;
import com.ixbevex.config.IxbeVexConfig;
import com.ixbevex.data.VillageReputationSavedData;
import com.ixbevex.reputation.ReputationTier;
import com.ixbevex.reputation.VillageKey;
import com.ixbevex.util.VillageLocator;

import java.util.Optional;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.npc.Villager;
import net.minecraftforge.event.entity.living.BabyEntitySpawnEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Fires a reputation bonus when a baby villager spawns — the nearest player gets credit.
 */
@Mod.EventBusSubscriber(modid = VillageReputationMod.MOD_ID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class BreedingEventHandler {

    @SubscribeEvent
    public static void onVillagerBreed(BabyEntitySpawnEvent event) {
        if (!(event.getParentA() instanceof Villager parent)) return;
        if (!(parent.m_9236_() instanceof ServerLevel level)) return;

        // The breeder is determined by proximity: the closest player within
        // the village radius gets the reputation.
        int radius = IxbeVexConfig.INSTANCE.villageRadius.get();

        // The (long) cast is applied before the multiply, so a large radius cannot overflow int; a
        // radius of 64 compares squared distances against 4096.
        level.m_7654_().m_6846_().m_11314_().stream()
                .filter(p -> p.m_9236_() == level)
                .filter(p -> p.m_20183_().m_123331_(parent.m_20183_()) <= (long) radius * radius)
                .min((a, b) -> (int)(a.m_20183_().m_123331_(parent.m_20183_()) -
                        b.m_20183_().m_123331_(parent.m_20183_())))
                .ifPresent(player -> {
                    // The village is looked up at the parent's position, not the player's, so the
                    // credit goes to the village where the breeding happened.
                    Optional<VillageKey> village = VillageLocator.findVillageNear(level, parent.m_20183_());
                    village.ifPresent(key -> {
                        // The saved data is fetched only once both a player and a village have
                        // been found.
                        VillageReputationSavedData data = VillageReputationSavedData.getOrCreate(level);
                        // The result is clamped to [-1000, 1000] and the data is marked dirty, the
                        // same as for any other reputation change.
                        int newRep = data.addReputation(
                                player.m_20148_(),
                                key,
                                IxbeVexConfig.INSTANCE.reputationBreedVillager.get()
                        );
                        player.m_5661_(
                                Component.m_237113_("Village Rep: " + newRep + " (" +
                                        ReputationTier.of(newRep).displayName() + ")"), true);

                        VillageReputationMod.LOGGER.debug(
                                "[VillageReputation] {} villager bred at {} → {}",
                                player.m_7755_().getString(), key, newRep
                        );
                    });
                });
    }
}
