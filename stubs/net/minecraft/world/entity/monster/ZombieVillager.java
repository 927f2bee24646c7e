// Stand-in (stubs/) for Minecraft 1.20.1's ZombieVillager: a zombie that was a villager.
package net.minecraft.world.entity.monster;

import net.minecraft.world.level.Level;

public class ZombieVillager extends Zombie {

    public ZombieVillager(Level level) {
        super(level);
    }
}
