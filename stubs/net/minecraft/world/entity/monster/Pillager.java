// Stand-in (stubs/) for Minecraft 1.20.1's Pillager: a raider.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.level.Level;

public class Pillager extends Raider {

    public Pillager(Level level) {
        super(level);
    }
}
