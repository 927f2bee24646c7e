package com.ixbevex.event;

import net.minecraft.world.entity.raid.Raid;
import net.minecraftforge.eventbus.api.Event;

/**
 * Internal Forge event for a Raid that has started.
 * Carries the vanilla {@link Raid} instance.
 */
public class RaidStartedEvent extends Event {

    /**
     * This is a plain carrier. The raid reference is fixed at construction and never replaced.
     */
    private final Raid raid;

    public RaidStartedEvent(Raid raid) {
        this.raid = raid;
    }

    public Raid getRaid() {
        return raid;
    }
}
