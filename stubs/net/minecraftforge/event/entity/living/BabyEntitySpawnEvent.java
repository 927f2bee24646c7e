// Stand-in (stubs/) for Forge 47's BabyEntitySpawnEvent: two parents have bred.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.Mob;
import net.minecraftforge.eventbus.api.Event;

public class BabyEntitySpawnEvent extends Event {

    private final Mob parentA;

    public BabyEntitySpawnEvent(Mob parentA) {
        this.parentA = parentA;
    }

    public Mob getParentA() {
        return parentA;
    }
}
