package com.ixbevex;

import com.ixbevex.data.VillageReputationSavedData;
import com.ixbevex.reputation.VillageKey;

import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.BedBlock;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.ModLoader;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Plays the host: loads the mod through the stand-in loader, starts a server in a fresh game
 * folder and lays four beds around CENTER as a village. Players get names of their own in each
 * test, since the mod keeps cooldowns and chest marks per player across servers.
 */
public abstract class ModTestBase {

    protected static final BlockPos CENTER = new BlockPos(0, 64, 0);

    @TempDir
    protected Path gameDir;
    protected Map<String, Object> mods;
    protected MinecraftServer server;
    protected ServerLevel level;

    @BeforeEach
    void startServer() throws Exception {
        mods = ModLoader.loadMods(gameDir);
        server = startNewServer();
        for (BlockPos bed : List.of(at(3, 0), at(-3, 0), at(0, 3), at(0, -3))) level.setBlock(bed, new BedBlock());
    }

    protected MinecraftServer startNewServer() {
        server = new MinecraftServer(gameDir);
        server.start();
        level = server.m_129783_();
        return server;
    }

    @AfterEach
    void stopServer() {
        server.stop();
    }

    protected static BlockPos at(int x, int z) {
        return new BlockPos(x, 64, z);
    }

    protected ServerPlayer join(String name, boolean op, int x, int z) {
        return server.join(name, op, at(x, z));
    }

    protected <E extends Entity> E spawn(E entity, int x, int z) {
        return level.addFreshEntity(entity, at(x, z));
    }

    protected static void post(Event event) {
        MinecraftForge.EVENT_BUS.post(event);
    }

    protected int run(ServerPlayer player, String command) {
        return server.getCommands().performPrefixedCommand(player.createCommandSourceStack(), command);
    }

    protected VillageReputationSavedData data() {
        return VillageReputationSavedData.getOrCreate(level);
    }

    /** The player's reputation at the village around CENTER. */
    protected int rep(ServerPlayer player) {
        return data().getReputation(player.m_20148_(), new VillageKey(CENTER));
    }

    protected void setRep(ServerPlayer player, int value) {
        data().setReputation(player.m_20148_(), new VillageKey(CENTER), value);
    }

    protected static String last(List<String> shown) {
        return shown.isEmpty() ? null : shown.get(shown.size() - 1);
    }
}
