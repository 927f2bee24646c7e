// Stand-in (stubs/) for Minecraft 1.20.1's RandomSource: a level's random numbers.
package net.minecraft.util;

import java.util.Random;

public class RandomSource {

    private final Random random = new Random();

    /** Host side: makes the numbers that follow repeatable. */
    public void setSeed(long seed) {
        random.setSeed(seed);
    }

    /** nextFloat, in [0, 1) */
    public float m_188501_() {
        return random.nextFloat();
    }

    /** nextInt, in [0, bound) */
    public int m_188503_(int bound) {
        return random.nextInt(bound);
    }
}
