// Stand-in (stubs/) for Minecraft 1.20.1's IronGolem: a village's guard, or one a player built.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class IronGolem extends Mob {

    private boolean playerCreated;

    public IronGolem(Level level) {
        super(level);
    }

    /** Host side: marks the golem as built by a player. */
    public void setPlayerCreated(boolean playerCreated) {
        this.playerCreated = playerCreated;
    }

    /** whether a player built it */
    public boolean m_28876_() {
        return playerCreated;
    }
}
