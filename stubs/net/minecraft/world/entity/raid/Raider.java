// Stand-in (stubs/) for Minecraft 1.20.1's Raider: a mob that may belong to a raid.
package net.minecraft.world.entity.raid;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class Raider extends Mob {

    private Raid raid;

    public Raider(Level level) {
        super(level);
    }

    /** Host side: makes the raider one of the raid's. */
    public void setRaid(Raid raid) {
        this.raid = raid;
    }

    /** its raid, or null */
    public Raid m_37885_() {
        return raid;
    }
}
