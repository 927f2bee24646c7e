package com.ixbevex.event;

import net.minecraft.world.entity.raid.Raid;
import net.minecraftforge.eventbus.api.Event;

/**
 * Internal Forge event posted when a Raid ends in victory.
 * Carries the vanilla {@link Raid} instance.
 */
public class RaidWonEvent extends Event {

    /**
     * This is posted from the server-tick check of raids whose raiders have died. The raid
     * reference is fixed at construction.
     */
    private final Raid raid;

    public RaidWonEvent(Raid raid) {
        this.raid = raid;
    }

    public Raid getRaid() {
        return raid;
    }
}
