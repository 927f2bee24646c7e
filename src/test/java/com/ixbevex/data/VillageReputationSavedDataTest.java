/*
 * Checks that stored reputations persist. After a trade, the gain survives stopping the server and
 * starting a new one on the same folder. Separately, load is fed a hand-built tag and must keep
 * the valid entries when one player key does not parse as a UUID.
 */
package com.ixbevex.data;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ixbevex.ModTestBase;
import com.ixbevex.reputation.VillageKey;

import java.util.List;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.entity.player.TradeWithVillagerEvent;

import org.junit.jupiter.api.Test;

/** J19: reputations and villages are saved with the world and read back. */
class VillageReputationSavedDataTest extends ModTestBase {

    @Test
    void reputationSurvivesARestartOnTheSameFolder() {
        ServerPlayer player = join("Remembered", false, 1, 1);
        post(new TradeWithVillagerEvent(player));
        server.stop();

        // startNewServer reuses gameDir, so the new server reads what the stopped one saved.
        startNewServer();
        ServerPlayer again = join("Remembered", false, 1, 1);
        assertEquals(List.of(new VillageKey(CENTER)), data().getAllVillages());
        // 2 is the single trade's gain, read back after the restart.
        assertEquals(2, rep(again));
    }

    @Test
    void loadSkipsOnlyTheBadUuid() {
        UUID good = UUID.randomUUID();
        CompoundTag players = new CompoundTag();
        // The tag has a villages list. Each entry holds a key string and a players compound of
        // UUID strings mapped to reputations.
        players.m_128405_("not-a-uuid", 5);
        players.m_128405_(good.toString(), 7);
        CompoundTag village = new CompoundTag();
        village.m_128359_("key", "1_2_3");
        village.m_128365_("players", players);
        ListTag villages = new ListTag();
        villages.add(village);
        CompoundTag root = new CompoundTag();
        root.m_128365_("villages", villages);

        VillageReputationSavedData data = VillageReputationSavedData.load(root);
        // The unparsable key is dropped, and the valid 7 in the same village is still read.
        assertEquals(7, data.getReputation(good, VillageKey.fromStorageKey("1_2_3")));
    }
}
