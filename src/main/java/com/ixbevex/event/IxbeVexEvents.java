package com.ixbevex.event;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.raid.Raid;
import net.minecraftforge.eventbus.api.Event;

/**
 * Namespace for the mod's own village-reputation events. They are
 * {@link Event} subclasses so they can be posted on the Forge event bus.
 */
public class IxbeVexEvents {

    /**
     * Raid-won event; the mod posts and handles {@link com.ixbevex.event.RaidWonEvent} in its place.
     */
    public static class RaidWonEvent extends Event {
        /**
         * The raid is fixed at construction; the handler reads its level and center from it.
         */
        private final Raid raid;

        public RaidWonEvent(Raid raid) {
            this.raid = raid;
        }

        public Raid getRaid() {
            return raid;
        }
    }

    /**
     * Raid-started event; the mod posts and handles {@link com.ixbevex.event.RaidStartedEvent} in its
     * place.
     */
    public static class RaidStartedEvent extends Event {
        /**
         * The handler penalizes only the first player found near this raid's center.
         */
        private final Raid raid;

        public RaidStartedEvent(Raid raid) {
            this.raid = raid;
        }

        public Raid getRaid() {
            return raid;
        }
    }

    /**
     * Event for a zombie villager being cured, carrying the resulting
     * villager and the entity responsible.
     */
    public static class ZombieVillagerCuredEvent extends Event {
        private final Villager villager;
        /**
         * Nothing here checks the source. It can be any Entity, so listeners must test its type
         * before treating it as a player.
         */
        private final Entity   source;

        public ZombieVillagerCuredEvent(Villager villager, Entity source) {
            this.villager = villager;
            this.source   = source;
        }

        public Villager getVillager() { return villager; }
        public Entity   getSource()   { return source;   }
    }
}
