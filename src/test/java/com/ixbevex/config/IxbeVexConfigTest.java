/*
 * Writes a config file into the game folder and loads the mod again so that the file is read. It
 * then posts a trade and checks the gain and tier that result.
 */
package com.ixbevex.config;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ixbevex.ModTestBase;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.entity.player.TradeWithVillagerEvent;
import net.minecraftforge.fml.ModLoader;

import org.junit.jupiter.api.Test;

/** J20: config/villagereputation.toml in the game folder, read when the mod loads. */
class IxbeVexConfigTest extends ModTestBase {

    private ServerPlayer tradeWith(String toml, String name) throws Exception {
        Path file = gameDir.resolve("config/villagereputation.toml");
        Files.createDirectories(file.getParent());
        Files.writeString(file, toml);
        // The file is written first and the mod is loaded afterwards, because the values are read
        // when the mod loads.
        ModLoader.loadMods(gameDir);
        ServerPlayer player = join(name, false, 1, 1);
        post(new TradeWithVillagerEvent(player));
        return player;
    }

    @Test
    void fileValuesChangeGainsAndThresholds() throws Exception {
        ServerPlayer player = tradeWith("[reputation.gains]\ntrade = 7\n[reputation.thresholds]\nfriendly = 5\n", "Configured");
        // trade = 7 with friendly = 5 makes the single trade show as 7, Friendly. The defaults
        // would give 2, Neutral.
        assertEquals("Village Rep: 7 (Friendly)", last(player.actionBar));
    }

    @Test
    void aValueOutOfRangeKeepsItsDefault() throws Exception {
        // 5000 is out of range, so the default trade gain of 2 is used instead.
        ServerPlayer player = tradeWith("[reputation.gains]\ntrade = 5000\n", "Misconfigured");
        assertEquals(2, rep(player));
    }
}
