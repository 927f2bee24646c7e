package com.ixbevex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.entity.player.TradeWithVillagerEvent;

import org.junit.jupiter.api.Test;

/** J1: the host loads the mod from mods.toml and wires its handlers and command. */
class LoadTest extends ModTestBase {

    @Test
    void loadedModGetsEachForgeEventOnceAndRegistersItsCommand() {
        assertInstanceOf(VillageReputationMod.class, mods.get(VillageReputationMod.MOD_ID));

        // ReputationEventHandler is registered by the constructor and by its annotation: a trade
        // must still count once.
        ServerPlayer player = join("Loader", false, 1, 1);
        post(new TradeWithVillagerEvent(player));
        assertEquals(2, rep(player));

        server.getCommands().performPrefixedCommand(server.createCommandSourceStack(), "reputation view");
        assertEquals("You must be a player to use this command.", last(server.console));
    }
}
