package com.ixbevex.event;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.npc.Villager;
import net.minecraftforge.eventbus.api.Event;

/**
 * Forge-bus event family for zombie villagers; {@link Cured} carries the
 * cured villager and the entity responsible for the cure.
 */
public class ZombieVillagerEvent extends Event {

    /**
     * A cure earns reputation only when its source is a server player; any other source earns
     * nothing.
     */
    public static class Cured extends ZombieVillagerEvent {
        private final Villager villager;
        private final Entity   source;

        public Cured(Villager villager, Entity source) {
            this.villager = villager;
            this.source   = source;
        }

        public Villager getVillager() { return villager; }
        public Entity   getSource()   { return source;   }
    }
}
