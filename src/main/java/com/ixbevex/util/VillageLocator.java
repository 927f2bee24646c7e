package com.ixbevex.util;

import com.ixbevex.config.IxbeVexConfig;
import com.ixbevex.data.VillageReputationSavedData;
import com.ixbevex.reputation.VillageKey;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ai.village.poi.PoiManager;
import net.minecraft.world.entity.ai.village.poi.PoiTypes;

/**
 * Finds villages by looking for bed-type POI points of interest nearby.
 * If a position already has a known village, the existing village key is returned.
 */
public class VillageLocator {

    /**
     * Attempts to find the village containing the given position.
     * Registers a new village if one is detected and not already tracked.
     * Returns empty if no bed POI is found nearby and no existing village
     * is in range.
     */
    public static Optional<VillageKey> findVillageNear(ServerLevel level, BlockPos pos) {
        VillageReputationSavedData data = VillageReputationSavedData.getOrCreate(level);
        int radius = IxbeVexConfig.INSTANCE.villageRadius.get();

        // Already tracked villages take precedence
        Optional<VillageKey> existing = data.findNearestVillage(pos);
        // The bed scan runs only when no tracked village is returned; a hit then registers the
        // village, so this lookup can write saved data.
        if (existing.isPresent()) {
            return existing;
        }

        // Look for a bed POI that indicates a village
        Optional<BlockPos> villageCenter = detectVillageCenterFromBeds(level, pos, radius);
        if (villageCenter.isPresent()) {
            VillageKey key = data.registerVillage(villageCenter.get());
            return Optional.of(key);
        }

        return Optional.empty();
    }

    /**
     * Scans for nearby bed POIs. Computes the centroid of all found beds as
     * the village center approximation. Returns empty if no beds are found.
     */
    private static Optional<BlockPos> detectVillageCenterFromBeds(ServerLevel level, BlockPos pos, int radius) {
        PoiManager poiManager = level.m_8904_();
        // Ensure POI data is loaded for the region
        poiManager.m_27056_(level, pos, radius);

        // Sums are long so adding many coordinates cannot overflow int; single-element arrays let
        // the lambda below update them.
        final long[] sumArr = {0, 0, 0};
        final int[] count = {0};

        poiManager.m_27181_(
                holder -> holder.m_203565_(PoiTypes.f_218060_),
                pos, radius, PoiManager.Occupancy.ANY
        ).forEach(poi -> {
            BlockPos p = poi.m_27257_();
            sumArr[0] += p.m_123341_();
            sumArr[1] += p.m_123342_();
            sumArr[2] += p.m_123343_();
            count[0]++;
        });

        // No beds means no village, and returning here also avoids dividing by zero below.
        if (count[0] == 0) return Optional.empty();

        // Integer division truncates toward zero: x values -1 and -2 sum to -3 and give -1. The
        // centroid need not be a bed position.
        BlockPos center = new BlockPos(
                (int)(sumArr[0] / count[0]),
                (int)(sumArr[1] / count[0]),
                (int)(sumArr[2] / count[0])
        );
        return Optional.of(center);
    }
}
