// Stand-in (stubs/) for Minecraft 1.20.1's Raid: a raid on the village around its center; it is
// active until the host ends it, won or lost.
package net.minecraft.world.entity.raid;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class Raid {

    private final Level level;
    private final BlockPos center;
    private boolean active = true;
    private boolean victory;

    public Raid(Level level, BlockPos center) {
        this.level = level;
        this.center = center;
    }

    /** Host side: ends the raid, won by the village or lost. */
    public void end(boolean won) {
        active = false;
        victory = won;
    }

    /** its level */
    public Level m_37769_() {
        return level;
    }

    /** its center */
    public BlockPos m_37780_() {
        return center;
    }

    /** whether it goes on */
    public boolean m_37782_() {
        return active;
    }

    /** whether the village won it */
    public boolean m_37767_() {
        return victory;
    }
}
