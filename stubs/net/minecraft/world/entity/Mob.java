// Stand-in (stubs/) for Minecraft 1.20.1's Mob: a living entity that can target another.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class Mob extends LivingEntity {

    private LivingEntity target;

    public Mob(Level level) {
        super(level);
    }

    /** its target, or null */
    public LivingEntity m_5448_() {
        return target;
    }

    /** sets its target; null clears it */
    public void m_6710_(LivingEntity target) {
        this.target = target;
    }
}
