/*
 * Identifies a village by its center block position, so two keys built from the same position are
 * equal, hash alike and can key maps. Positions round-trip through an NBT compound of x, y and z
 * ints or through an underscore-joined string used as an NBT map key.
 */
package com.ixbevex.reputation;

import java.util.Objects;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;

/**
 * A unique key representing a village by its center block position.
 */
public class VillageKey {

    private final BlockPos center;

    public VillageKey(BlockPos center) {
        this.center = center.m_7949_(); // immutable copy
    }

    public BlockPos getCenter() {
        return center;
    }

    /**
     * Returns the squared distance from the village center to the given position.
     */
    public double distanceSq(BlockPos pos) {
        return center.m_123331_(pos);
    }

    // --- Serialization helpers ---

    public CompoundTag toNbt() {
        CompoundTag tag = new CompoundTag();
        // The x, y and z tag names must match the ones read back in fromNbt.
        tag.m_128405_("x", center.m_123341_());
        tag.m_128405_("y", center.m_123342_());
        tag.m_128405_("z", center.m_123343_());
        return tag;
    }

    public static VillageKey fromNbt(CompoundTag tag) {
        return new VillageKey(new BlockPos(
                tag.m_128451_("x"),
                tag.m_128451_("y"),
                tag.m_128451_("z")
        ));
    }

    // --- Map key representation (string for NBT maps) ---

    public String toStorageKey() {
        return center.m_123341_() + "_" + center.m_123342_() + "_" + center.m_123343_();
    }

    /**
     * Negative coordinates survive the split because only underscores separate the parts, so
     * "-12_64_-30" yields -12, 64 and -30; a key with fewer than three parts or a non-numeric part
     * throws.
     */
    public static VillageKey fromStorageKey(String key) {
        String[] parts = key.split("_");
        return new VillageKey(new BlockPos(
                Integer.parseInt(parts[0]),
                Integer.parseInt(parts[1]),
                Integer.parseInt(parts[2])
        ));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof VillageKey that)) return false;
        return center.equals(that.center);
    }

    @Override
    public int hashCode() {
        // Hashes only the center, matching equals.
        return Objects.hash(center);
    }

    @Override
    public String toString() {
        return "Village[" + center.m_123341_() + ", " + center.m_123342_() + ", " + center.m_123343_() + "]";
    }
}
