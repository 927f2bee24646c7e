// Stand-in (stubs/) for Minecraft 1.20.1's BlockPos: a block's integer position, equal by coordinates.
package net.minecraft.core;

public class BlockPos {

    private final int x;
    private final int y;
    private final int z;

    public BlockPos(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** x */
    public int m_123341_() {
        return x;
    }

    /** y */
    public int m_123342_() {
        return y;
    }

    /** z */
    public int m_123343_() {
        return z;
    }

    /** An immutable copy; this stand-in's positions are immutable already. */
    public BlockPos m_7949_() {
        return this;
    }

    /** The squared distance to another position. */
    public double m_123331_(BlockPos other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlockPos p && p.x == x && p.y == y && p.z == z;
    }

    @Override
    public int hashCode() {
        return (y + z * 31) * 31 + x;
    }

    @Override
    public String toString() {
        return "[" + x + ", " + y + ", " + z + "]";
    }
}
