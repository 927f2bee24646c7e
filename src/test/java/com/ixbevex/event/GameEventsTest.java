/*
 * Posts the Forge events that a player's deeds raise near the bed ring around CENTER. After each
 * one it checks the stored reputation, using a fresh player per test. Gains add up within a test,
 * so each assertion is the running total of every earlier event. Events placed outside the village
 * change nothing.
 */
package com.ixbevex.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.ixbevex.ModTestBase;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Evoker;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.entity.monster.Ravager;
import net.minecraft.world.entity.monster.Vindicator;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.ZombieVillager;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BarrelBlock;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.entity.living.BabyEntitySpawnEvent;
import net.minecraftforge.event.entity.living.LivingConversionEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.entity.player.TradeWithVillagerEvent;
import net.minecraftforge.event.level.BlockEvent;

import org.junit.jupiter.api.Test;

/** J6 to J9, J12, J13 and J15: the Forge events a player's deeds post near the village. */
class GameEventsTest extends ModTestBase {

    @Test
    void tradeGainsReputationAndShowsItOnTheActionBar() {
        ServerPlayer player = join("Trader", false, 2, 2);
        post(new TradeWithVillagerEvent(player));
        // (2,2) is inside the village, so the trade's 2 is shown with its Neutral tier.
        assertEquals("Village Rep: 2 (Neutral)", last(player.actionBar));

        ServerPlayer far = join("FarTrader", false, 400, 400);
        post(new TradeWithVillagerEvent(far));
        // 400 blocks out no village is found, and nothing is shown.
        assertEquals(null, last(far.actionBar));
    }

    @Test
    void killsCountByMobKindAndOnlyWhenAPlayerKills() {
        // A LinkedHashMap keeps insertion order, so the running total is checked kind by kind in a
        // fixed sequence.
        Map<Function<Level, LivingEntity>, Integer> gains = new LinkedHashMap<>();
        gains.put(Zombie::new, 5);
        gains.put(ZombieVillager::new, 5);
        gains.put(Pillager::new, 8);
        gains.put(Vindicator::new, 10);
        gains.put(Evoker::new, 15);
        gains.put(Ravager::new, 20);
        gains.put(Villager::new, -100);
        // Iron golems and plain mobs give 0 when killed.
        gains.put(IronGolem::new, 0);
        gains.put(Mob::new, 0);
        ServerPlayer player = join("Killer", false, 1, 1);
        gains.forEach((kind, gain) -> {
            int before = rep(player);
            post(new LivingDeathEvent(spawn(kind.apply(level), 4, 4), new DamageSource(player)));
            // A fresh entity of the kind supplies the failure message, so a failing assertion
            // names the mob.
            assertEquals(before + gain, rep(player), kind.apply(level).getClass().getSimpleName());
        });

        // A death whose damage source has no player costs nothing, so the total stays at
        // 5+5+8+10+15+20-100 = -37.
        post(new LivingDeathEvent(spawn(new Villager(level), 4, 4), new DamageSource(null)));
        assertEquals(-37, rep(player));
    }

    @Test
    void hurtingVillagersAndGolemsCostsAndAnEnemyIsTargetedByTheGolem() {
        ServerPlayer player = join("Hitter", false, 1, 1);
        post(new LivingHurtEvent(spawn(new Villager(level), 2, 2), new DamageSource(player)));
        // Hurting a villager costs 25.
        assertEquals(-25, rep(player));

        IronGolem golem = spawn(new IronGolem(level), 5, 5);
        post(new LivingHurtEvent(golem, new DamageSource(player)));
        // Hitting a golem costs 20 more, to -45, and at that standing the golem does not take the
        // player as its target.
        assertEquals(-45, rep(player));
        assertNull(golem.m_5448_());

        // From -740 the same hit drops the player to -760, and this time the golem targets the
        // player.
        setRep(player, -740);
        post(new LivingHurtEvent(golem, new DamageSource(player)));
        assertEquals(-760, rep(player));
        assertSame(player, golem.m_5448_());
    }

    @Test
    void curingCreditsTheNearestPlayerWithinTenBlocks() {
        ServerPlayer near = join("NearCurer", false, 3, 0);
        // Both players are within ten blocks of the cure. Only the nearer one, 1 block away, gets
        // the 100.
        ServerPlayer nearer = join("NearerCurer", false, 1, 0);
        ZombieVillager zombie = spawn(new ZombieVillager(level), 0, 0);
        post(new LivingConversionEvent.Post(zombie, spawn(new Villager(level), 0, 0)));
        assertEquals(100, rep(nearer));
        assertEquals(0, rep(near));

        // At x=20 the players are 17 and 19 blocks off, beyond ten, so no one is credited.
        ZombieVillager lonely = spawn(new ZombieVillager(level), 20, 0);
        post(new LivingConversionEvent.Post(lonely, spawn(new Villager(level), 20, 0)));
        assertEquals(0, rep(near));
        assertEquals(100, rep(nearer));
    }

    @Test
    void breakingBedsAndWorkstationsCosts() {
        ServerPlayer player = join("Breaker", false, 1, 1);
        // The bed at (3,0) is one of the village's beds; breaking it costs 30.
        post(new BlockEvent.BreakEvent(at(3, 0), level.m_8055_(at(3, 0)), player));
        assertEquals(-30, rep(player));

        Block[] workstations = {new ComposterBlock(), new LecternBlock(), new SmokerBlock(), new BlastFurnaceBlock(),
                new BrewingStandBlock(), new CartographyTableBlock(), new FletchingTableBlock(),
                new GrindstoneBlock(), new LoomBlock(), new SmithingTableBlock(), new StonecutterBlock()};
        for (Block workstation : workstations) {
            post(new BlockEvent.BreakEvent(at(2, 2), new BlockState(workstation), player));
        }
        // Each of the 11 workstations costs 20, giving -30 - 220 = -250.
        assertEquals(-30 - 20 * workstations.length, rep(player));

        post(new BlockEvent.BreakEvent(at(2, 2), new BlockState(new BarrelBlock()), player));
        post(new BlockEvent.BreakEvent(at(2, 2), new BlockState(new Block()), player));
        // Breaking a barrel or a plain block costs nothing, so the total holds at -250.
        assertEquals(-250, rep(player));
    }

    @Test
    void takingFromAChestCostsOncePerChest() {
        ServerPlayer player = join("Thief", false, 1, 1);
        level.setBlock(at(2, 1), new ChestBlock());
        level.setBlock(at(2, -1), new BarrelBlock());
        level.setBlock(at(-2, 1), new Block());
        level.setBlock(at(300, 300), new TrappedChestBlock());
        // Two opens of the same chest cost 15 only once, since chests are marked per player. The
        // plain block costs nothing.
        for (int x : new int[] {2, 2, -2}) post(new PlayerInteractEvent.RightClickBlock(player, at(x, 1)));
        assertEquals(-15, rep(player));

        // A barrel counts as a chest and costs 15 more. The trapped chest 300 blocks away is
        // outside the village and costs nothing.
        post(new PlayerInteractEvent.RightClickBlock(player, at(2, -1)));
        post(new PlayerInteractEvent.RightClickBlock(player, at(300, 300)));
        assertEquals(-30, rep(player));
    }

    @Test
    void breedingCreditsTheNearestPlayerWithinTheVillageRadius() {
        // The baby at CENTER credits the nearest player; (10,10) is about 14 blocks away, against
        // 70 for (70,0).
        ServerPlayer near = join("NearBreeder", false, 10, 10);
        ServerPlayer far = join("FarBreeder", false, 70, 0);
        post(new BabyEntitySpawnEvent(spawn(new Villager(level), 0, 0)));
        assertEquals(15, rep(near));

        // Neither the villager baby at x=140 nor the zombie baby at x=69 gives anyone a gain,
        // including the far player 70 and 1 blocks from them.
        post(new BabyEntitySpawnEvent(spawn(new Villager(level), 140, 0)));
        post(new BabyEntitySpawnEvent(spawn(new Zombie(level), 69, 0)));
        assertEquals(15, rep(near));
        assertEquals(0, rep(far));
    }
}
