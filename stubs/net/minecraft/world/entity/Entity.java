// Stand-in (stubs/) for Minecraft 1.20.1's Entity: a thing in a level, at a block position.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class Entity {

    private final Level level;
    private final UUID uuid;
    private BlockPos pos = new BlockPos(0, 0, 0);

    public Entity(Level level) {
        this(level, UUID.randomUUID());
    }

    protected Entity(Level level, UUID uuid) {
        this.level = level;
        this.uuid = uuid;
    }

    /** Host side: moves the entity. */
    public void setPos(BlockPos pos) {
        this.pos = pos;
    }

    /** its level */
    public Level m_9236_() {
        return level;
    }

    /** its block position */
    public BlockPos m_20183_() {
        return pos;
    }

    /** its UUID */
    public UUID m_20148_() {
        return uuid;
    }

    /** its name */
    public Component m_7755_() {
        return Component.m_237113_(getClass().getSimpleName());
    }

    /** its bounding box: the block it stands in and the one above */
    public AABB m_20191_() {
        int x = pos.m_123341_(), y = pos.m_123342_(), z = pos.m_123343_();
        return new AABB(x, y, z, x + 1, y + 2, z + 1);
    }
}
