package com.ixbevex.event;

import com.ixbevex.VillageReputationMod;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.ZombieVillager;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.raid.Raid;
import net.minecraft.world.entity.raid.Raider;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.living.LivingConversionEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Detects zombie villager cures, raid starts and successful raid defences
 * using Forge's LivingConversionEvent, EntityJoinLevelEvent, LivingDeathEvent and ServerTickEvent.
 */
@Mod.EventBusSubscriber(modid = VillageReputationMod.MOD_ID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ConversionAndRaidEventHandler {

    // ── Zombie villager cure ──────────────────────────────────────────────────

    /**
     * Fires after a living entity has been converted.
     * We look for the case where a ZombieVillager becomes a Villager
     * (a cure) and fire our internal ZombieVillagerEvent.Cured.
     */
    @SubscribeEvent
    public static void onLivingConversion(LivingConversionEvent.Post event) {
        // Only a ZombieVillager turning into a Villager on a server level goes on to post the
        // Cured event.
        LivingEntity original = event.getEntity();
        LivingEntity result   = event.getOutcome();

        // We want ZombieVillager → Villager
        if (!(original instanceof ZombieVillager)) return;
        if (!(result instanceof Villager villager)) return;

        if (!(original.m_9236_() instanceof ServerLevel level)) return;

        // The conversion event doesn't carry the curing player, so the
        // closest player within 10 blocks is treated as the curer.
        ServerPlayer curer = level.m_7654_().m_6846_().m_11314_().stream()
                .filter(p -> p.m_9236_() == level)
                .filter(p -> p.m_20183_().m_123331_(original.m_20183_()) <= 100)
                .min((a, b) -> (int)(a.m_20183_().m_123331_(original.m_20183_()) -
                        b.m_20183_().m_123331_(original.m_20183_())))
                .orElse(null);

        // With no player in range, the cure is dropped and no Cured event is posted.
        if (curer != null) {
            MinecraftForge.EVENT_BUS.post(new ZombieVillagerEvent.Cured(villager, curer));
        }
    }

    // ── Raid start ────────────────────────────────────────────────────────────

    /** Raids whose start has been posted; held weakly, so an ended raid is not kept. */
    private static final Set<Raid> startedRaids = Collections.newSetFromMap(new WeakHashMap<>());

    /**
     * When the first raider of a raid joins a server level, post our RaidStartedEvent for that raid.
     */
    @SubscribeEvent
    public static void onRaiderJoin(EntityJoinLevelEvent event) {
        if (!(event.getEntity() instanceof Raider raider)) return;
        if (!(event.getLevel() instanceof ServerLevel)) return;

        Raid raid = raider.m_37885_();
        if (raid != null && startedRaids.add(raid)) {
            MinecraftForge.EVENT_BUS.post(new RaidStartedEvent(raid));
        }
    }

    // ── Raid success ──────────────────────────────────────────────────────────

    /** Raids a raider of which has died, watched until they end; held weakly like startedRaids. */
    private static final Set<Raid> watchedRaids = Collections.newSetFromMap(new WeakHashMap<>());

    /**
     * When a Raider dies, watch its raid until it ends.
     */
    @SubscribeEvent
    public static void onRaiderDeath(LivingDeathEvent event) {
        if (!(event.getEntity() instanceof Raider raider)) return;
        if (!(raider.m_9236_() instanceof ServerLevel)) return;

        // A raider that belongs to no raid has nothing to check.
        Raid raid = raider.m_37885_();
        if (raid == null) return;

        // The raid records its victory some ticks after its last raider dies, so it is checked
        // at the end of each server tick until it is won or over.
        watchedRaids.add(raid);
    }

    /**
     * Posts RaidWonEvent once for each watched raid that has been won, and stops watching raids
     * that have ended otherwise.
     */
    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        for (Raid raid : List.copyOf(watchedRaids)) {
            if (raid.m_37767_()) {
                watchedRaids.remove(raid);
                // Post our own RaidWonEvent with the vanilla Raid attached
                MinecraftForge.EVENT_BUS.post(new RaidWonEvent(raid));
            } else if (!raid.m_37782_()) {
                watchedRaids.remove(raid);
            }
        }
    }
}
