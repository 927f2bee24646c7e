package com.ixbevex.example;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.level.block.BedBlock;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.TradeWithVillagerEvent;
import net.minecraftforge.fml.ModLoader;

/**
 * Plays Forge's part on the stand-in (stubs/): starts a server in a fresh folder, loads the mod's
 * jar through the stand-in loader, lays four beds as a village, lets the op Steve join beside a
 * villager, posts a trade and a zombie kill as Forge would, and runs three /reputation commands.
 * What Steve is told shows on the console.
 */
public class VillageExample {

    public static void main(String[] args) throws Exception {
        Path gameDir = Files.createTempDirectory("ixbevex-example");
        ModLoader.loadMods(gameDir);
        MinecraftServer server = new MinecraftServer(gameDir);
        server.start();
        ServerLevel level = server.m_129783_();

        for (int[] bed : new int[][] {{3, 0}, {-3, 0}, {0, 3}, {0, -3}}) {
            level.setBlock(new BlockPos(bed[0], 64, bed[1]), new BedBlock());
        }
        ServerPlayer steve = server.join("Steve", true, new BlockPos(1, 64, 1));
        level.addFreshEntity(new Villager(level), new BlockPos(2, 64, 1));

        MinecraftForge.EVENT_BUS.post(new TradeWithVillagerEvent(steve));
        Zombie zombie = level.addFreshEntity(new Zombie(level), new BlockPos(6, 64, 6));
        MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(zombie, new DamageSource(steve)));

        for (String command : List.of("/reputation view", "/reputation village", "/reputation add Steve 500")) {
            System.out.println("Steve> " + command);
            server.getCommands().performPrefixedCommand(steve.createCommandSourceStack(), command);
        }
        server.stop();
    }
}
