package com.ixbevex.data;

import com.ixbevex.VillageReputationMod;
import com.ixbevex.config.IxbeVexConfig;
import com.ixbevex.reputation.VillageKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import javax.annotation.Nonnull;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.storage.DimensionDataStorage;

/**
 * Each village key owns a map of player UUID to reputation. addReputation and setReputation clamp
 * stored values to [MIN_REP, MAX_REP]. Villages are kept even when they have no players.
 */
public class VillageReputationSavedData extends SavedData {

    private static final String DATA_NAME = "village_reputation";
    private static final int MIN_REP = -1000;
    private static final int MAX_REP = 1000;

    /** Map: villageStorageKey → (playerUUID → reputation) */
    private final Map<String, Map<UUID, Integer>> reputationMap = new HashMap<>();

    // ── Factory / loader ──────────────────────────────────────────────────────

    public static VillageReputationSavedData getOrCreate(ServerLevel level) {
        // Storage is taken from the overworld level reached through the given level. Callers
        // passing any level share the data stored under DATA_NAME there.
        ServerLevel overworld = level.m_7654_().m_129783_();
        DimensionDataStorage storage = overworld.m_8895_();
        return storage.m_164861_(
                VillageReputationSavedData::load,
                VillageReputationSavedData::new,
                DATA_NAME
        );
    }

    // ── Core API ──────────────────────────────────────────────────────────────

    /**
     * Returns the reputation level for a player in a given village.
     */
    public int getReputation(UUID playerUUID, VillageKey village) {
        // An unknown village or player reads as 0. Reading never creates entries or marks the data
        // dirty.
        Map<UUID, Integer> villageData = reputationMap.get(village.toStorageKey());
        if (villageData == null) return 0;
        return villageData.getOrDefault(playerUUID, 0);
    }

    /**
     * Adds (or subtracts) reputation points for a player in a village.
     * Automatically clamps the value to [-1000, 1000].
     * Marks this SavedData dirty so it gets persisted.
     *
     * @return the new reputation value after clamping
     */
    public int addReputation(UUID playerUUID, VillageKey village, int delta) {
        String key = village.toStorageKey();
        // Creating the village entry first guarantees the lookup on the next line is non-null.
        reputationMap.computeIfAbsent(key, k -> new HashMap<>());
        Map<UUID, Integer> villageData = reputationMap.get(key);

        int current = villageData.getOrDefault(playerUUID, 0);
        // For example, current 950 with delta 100 gives 1050, which is clamped to 1000. Current
        // -990 with delta -50 stops at -1000.
        int newValue = Math.max(MIN_REP, Math.min(MAX_REP, current + delta));
        villageData.put(playerUUID, newValue);
        m_77762_();
        return newValue;
    }

    /**
     * Sets an exact reputation value for a player in a village.
     * Clamps automatically.
     */
    public void setReputation(UUID playerUUID, VillageKey village, int value) {
        String key = village.toStorageKey();
        reputationMap.computeIfAbsent(key, k -> new HashMap<>());
        // Values outside the range are clamped rather than rejected, so setting 5000 stores 1000.
        reputationMap.get(key).put(playerUUID, Math.max(MIN_REP, Math.min(MAX_REP, value)));
        m_77762_();
    }

    /**
     * Returns the VillageKey for the nearest known village within
     * {@code villageRadius} blocks of {@code pos}, or empty if none found.
     */
    public Optional<VillageKey> findNearestVillage(BlockPos pos) {
        // Distances are compared squared, so a radius of 64 compares against 4096.
        int radius = IxbeVexConfig.INSTANCE.villageRadius.get();
        int radiusSq = radius * radius;

        VillageKey nearest = null;
        double bestDist = Double.MAX_VALUE;

        // Every stored key counts as a village, including ones with no players. The scan is linear
        // in the number of villages.
        for (String storageKey : reputationMap.keySet()) {
            VillageKey vk = VillageKey.fromStorageKey(storageKey);
            double dist = vk.distanceSq(pos);
            // Strict comparisons exclude a village exactly at the radius. On a tie the first one
            // found wins, and HashMap iteration order is unspecified.
            if (dist < radiusSq && dist < bestDist) {
                bestDist = dist;
                nearest = vk;
            }
        }

        return Optional.ofNullable(nearest);
    }

    /**
     * Registers a new village if one doesn't already exist at that location.
     * Returns the VillageKey for the (existing or new) village.
     */
    public VillageKey registerVillage(BlockPos center) {
        VillageKey key = new VillageKey(center);
        // An existing village keeps its players. The data is still marked dirty on every call.
        reputationMap.computeIfAbsent(key.toStorageKey(), k -> new HashMap<>());
        m_77762_();
        return key;
    }

    /**
     * Returns all known village keys.
     */
    public List<VillageKey> getAllVillages() {
        List<VillageKey> result = new ArrayList<>();
        for (String key : reputationMap.keySet()) {
            result.add(VillageKey.fromStorageKey(key));
        }
        return result;
    }

    /**
     * Applies one day of reputation decay to negative rep values.
     * Only negative rep moves toward zero.
     * Neutral (0) and positive reputation are left unchanged.
     */
    public void applyDailyDecay() {
        int decayDays = IxbeVexConfig.INSTANCE.reputationDecayDays.get();
        if (decayDays <= 0) return; // decay disabled

        boolean changed = false;
        for (Map<UUID, Integer> villageData : reputationMap.values()) {
            for (Map.Entry<UUID, Integer> entry : villageData.entrySet()) {
                int rep = entry.getValue();
                // Each call moves a negative value by one point, so -5 needs five calls to reach
                // 0.
                if (rep < 0) {
                    // Move one step toward 0
                    villageData.put(entry.getKey(), rep + 1);
                    changed = true;
                }
            }
        }
        // The data is marked dirty only when some value actually moved.
        if (changed) m_77762_();
    }

    // ── NBT Serialization ─────────────────────────────────────────────────────

    @Override
    @Nonnull
    public CompoundTag m_7176_(@Nonnull CompoundTag root) {
        // Layout is a "villages" list of compounds, each with a "key" string and a "players"
        // compound mapping UUID strings to ints. Villages with no players are still written, so
        // they survive a reload.
        ListTag villageList = new ListTag();

        for (Map.Entry<String, Map<UUID, Integer>> villageEntry : reputationMap.entrySet()) {
            CompoundTag villageTag = new CompoundTag();
            villageTag.m_128359_("key", villageEntry.getKey());

            CompoundTag playersTag = new CompoundTag();
            for (Map.Entry<UUID, Integer> playerEntry : villageEntry.getValue().entrySet()) {
                playersTag.m_128405_(playerEntry.getKey().toString(), playerEntry.getValue());
            }
            villageTag.m_128365_("players", playersTag);
            villageList.add(villageTag);
        }

        root.m_128365_("villages", villageList);
        return root;
    }

    public static VillageReputationSavedData load(CompoundTag root) {
        VillageReputationSavedData data = new VillageReputationSavedData();
        // A root without "villages" loads as empty data.
        if (!root.m_128441_("villages")) return data;

        // 10 = compound tag type
        ListTag villageList = root.m_128437_("villages", 10);
        for (Tag t : villageList) {
            // The cast holds because the list was requested with the compound type.
            CompoundTag villageTag = (CompoundTag) t;
            String storageKey = villageTag.m_128461_("key");
            Map<UUID, Integer> playersMap = new HashMap<>();

            CompoundTag playersTag = villageTag.m_128469_("players");
            // A bad UUID drops only that entry. The village's other players are still loaded.
            for (String uuidStr : playersTag.m_128431_()) {
                try {
                    UUID uuid = UUID.fromString(uuidStr);
                    // Loaded values are stored as read, without clamping.
                    playersMap.put(uuid, playersTag.m_128451_(uuidStr));
                } catch (IllegalArgumentException e) {
                    VillageReputationMod.LOGGER.warn(
                            "[VillageReputation] Skipping invalid UUID in saved data: {}", uuidStr);
                }
            }

            // If the same key appears twice in the list, the later entry replaces the earlier one.
            data.reputationMap.put(storageKey, playersMap);
        }

        return data;
    }
}
