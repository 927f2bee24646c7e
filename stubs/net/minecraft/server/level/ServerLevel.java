// Stand-in (stubs/) for Minecraft 1.20.1's ServerLevel: a level on the server, with its saved data,
// its POIs (read from its blocks) and its raids.
package net.minecraft.server.level;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.ai.village.poi.PoiManager;
import net.minecraft.world.entity.raid.Raid;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level {

    /** A raid counts at a position within 96 blocks of its center. */
    private static final double RAID_RANGE_SQ = 96 * 96;

    private final MinecraftServer server;
    private final DimensionDataStorage dataStorage;
    private final PoiManager poiManager = new PoiManager(this);
    private final List<Raid> raids = new ArrayList<>();

    public ServerLevel(MinecraftServer server, Path dataDir) {
        this.server = server;
        this.dataStorage = new DimensionDataStorage(dataDir);
    }

    /** its server */
    public MinecraftServer m_7654_() {
        return server;
    }

    /** its saved data */
    public DimensionDataStorage m_8895_() {
        return dataStorage;
    }

    /** its POIs */
    public PoiManager m_8904_() {
        return poiManager;
    }

    /** Host side: a raid begins around the center. */
    public Raid startRaid(BlockPos center) {
        Raid raid = new Raid(this, center);
        raids.add(raid);
        return raid;
    }

    /** the raid nearest the position within its range, or null */
    public Raid m_8832_(BlockPos pos) {
        return raids.stream()
                .filter(r -> r.m_37780_().m_123331_(pos) < RAID_RANGE_SQ)
                .min(Comparator.comparingDouble(r -> r.m_37780_().m_123331_(pos)))
                .orElse(null);
    }

    /** the players in this level */
    public List<ServerPlayer> m_6907_() {
        return entities.stream().filter(ServerPlayer.class::isInstance).map(ServerPlayer.class::cast).toList();
    }
}
