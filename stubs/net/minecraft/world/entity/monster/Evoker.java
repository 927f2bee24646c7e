// Stand-in (stubs/) for Minecraft 1.20.1's Evoker: a raider.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.level.Level;

public class Evoker extends Raider {

    public Evoker(Level level) {
        super(level);
    }
}
