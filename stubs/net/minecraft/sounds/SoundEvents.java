// Stand-in (stubs/) for Minecraft 1.20.1's SoundEvents: the one sound the mod plays.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    /** The bell, rung as the village alarm. */
    public static final SoundEvent f_11699_ = new SoundEvent(new ResourceLocation("minecraft", "block.bell.use"));
}
