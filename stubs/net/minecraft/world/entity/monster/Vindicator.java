// Stand-in (stubs/) for Minecraft 1.20.1's Vindicator: a raider.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.level.Level;

public class Vindicator extends Raider {

    public Vindicator(Level level) {
        super(level);
    }
}
