// Stand-in (stubs/) for Minecraft 1.20.1's PoiManager: the points of interest of a level, read from
// its blocks, so a bed placed is a home POI and a bed broken no longer is.
package net.minecraft.world.entity.ai.village.poi;

import java.util.function.Predicate;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.Level;

public class PoiManager {

    public enum Occupancy {
        ANY
    }

    private final Level level;

    public PoiManager(Level level) {
        this.level = level;
    }

    /** Makes sure the POIs around a position are loaded; this stand-in holds every block loaded. */
    public void m_27056_(Level level, BlockPos pos, int radius) {
    }

    /** the POIs of the matching types within radius blocks of the position */
    public Stream<PoiRecord> m_27181_(Predicate<Holder<PoiType>> type, BlockPos pos, int radius, Occupancy occupancy) {
        double radiusSq = (double) radius * radius;
        return level.blocks().entrySet().stream()
                .filter(e -> e.getKey().m_123331_(pos) <= radiusSq)
                .flatMap(e -> PoiTypes.forState(e.getValue()).map(t -> new PoiRecord(e.getKey(), t)).stream())
                .filter(record -> type.test(record.type));
    }
}
