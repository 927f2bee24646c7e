// Stand-in (stubs/) for Minecraft 1.20.1's Level: block states by position, entities, the day time
// and a random source. Sounds played are shown on the console and kept.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

public class Level {

    private static final BlockState AIR = new BlockState(new Block());

    /** the level's random source; the host may seed it */
    public final RandomSource f_46441_ = new RandomSource();
    /** Host side: the sounds played, each as "sound at [x, y, z]". */
    public final List<String> sounds = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    protected final List<Entity> entities = new ArrayList<>();
    private long dayTime;

    /** Host side: places a block; null leaves air. */
    public void setBlock(BlockPos pos, Block block) {
        if (block == null) blocks.remove(pos);
        else blocks.put(pos, new BlockState(block));
    }

    /** Host side: every block that is not air. */
    public Map<BlockPos, BlockState> blocks() {
        return Collections.unmodifiableMap(blocks);
    }

    /** the block state at a position */
    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, AIR);
    }

    /** Host side: sets the day time. */
    public void setDayTime(long dayTime) {
        this.dayTime = dayTime;
    }

    /** the day time, in ticks since the world began */
    public long m_46468_() {
        return dayTime;
    }

    /** Host side: adds the entity at a position, and posts EntityJoinLevelEvent as Forge does. */
    public <E extends Entity> E addFreshEntity(E entity, BlockPos pos) {
        entity.setPos(pos);
        entities.add(entity);
        MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this));
        return entity;
    }

    /** the entities of a class inside a box */
    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        return entities.stream()
                .filter(e -> type.isInstance(e) && e.m_20191_().intersects(box))
                .map(type::cast)
                .toList();
    }

    /** plays a sound at a position, for everyone but the given player */
    public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        String played = sound + " at " + pos;
        sounds.add(played);
        System.out.println("[sound] " + played);
    }
}
