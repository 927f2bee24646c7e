/*
 * Starts raids and joins raiders into them, then checks reputations when a raid starts, when it is
 * won and when a bell is rung. Server ticks matter here. A victory is rewarded only on a tick
 * after the raid records it.
 */
package com.ixbevex.event;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ixbevex.ModTestBase;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.entity.monster.Vindicator;
import net.minecraft.world.entity.raid.Raid;
import net.minecraft.world.entity.raid.Raider;
import net.minecraft.world.level.block.BellBlock;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

import org.junit.jupiter.api.Test;

/** J10, J11 and J14: raids start, are won, and bells are rung in them. */
class RaidEventsTest extends ModTestBase {

    /**
     * The raid is set before spawning, so the raider belongs to it as it enters the level.
     */
    private Raider raider(Raider raider, Raid raid) {
        raider.setRaid(raid);
        return spawn(raider, 20, 20);
    }

    @Test
    void aRaidsFirstRaiderJoiningCostsTheFirstPlayerNearItOnce() {
        // This player joins first and stands 100 blocks from the raid, and takes the whole -200.
        // The bystander at (5,5) joins later and is not charged, and the second raider does not
        // charge anyone again.
        ServerPlayer first = join("RaidCaller", false, 100, 0);
        ServerPlayer second = join("RaidBystander", false, 5, 5);
        ServerPlayer far = join("RaidFarAway", false, 200, 0);
        Raid raid = level.startRaid(CENTER);
        raider(new Pillager(level), raid);
        raider(new Vindicator(level), raid);
        assertEquals(-200, rep(first));
        assertEquals(0, rep(second));
        assertEquals(0, rep(far));
    }

    @Test
    void aRaidersDeathRewardsPlayersNearTheRaidOnceWhenTheRaidLaterRecordsItsVictory() {
        Raid raid = level.startRaid(CENTER);
        Raider first = raider(new Pillager(level), raid);
        Raider last = raider(new Pillager(level), raid);
        ServerPlayer near = join("Defender", false, 100, 0);
        ServerPlayer far = join("NotDefender", false, 200, 0);

        // A raider dying while another remains rewards no one.
        post(new LivingDeathEvent(first, new DamageSource(null)));
        server.tick();
        assertEquals(0, rep(near));

        // The raid records its victory some ticks after its last raider dies.
        post(new LivingDeathEvent(last, new DamageSource(null)));
        server.tick();
        // Victory is recorded a tick after the last death and is still not paid on that call.
        raid.end(true);
        assertEquals(0, rep(near));
        server.tick();
        server.tick();
        // Two ticks later the 50 lands for the player 100 blocks out, but not for the one 200
        // blocks out.
        assertEquals(50, rep(near));
        assertEquals(0, rep(far));
    }

    @Test
    void ringingABellCountsOnlyDuringAnActiveRaid() {
        ServerPlayer player = join("Ringer", false, 1, 1);
        level.setBlock(at(1, 2), new BellBlock());
        PlayerInteractEvent.RightClickBlock ring = new PlayerInteractEvent.RightClickBlock(player, at(1, 2));
        post(ring);
        // With no raid active, ringing adds nothing.
        assertEquals(0, rep(player));

        // A raid starting near the village makes rings count: two rings give 10 each.
        Raid raid = level.startRaid(at(10, 10));
        post(ring);
        post(ring);
        assertEquals(20, rep(player));

        raid.end(true);
        post(ring);
        // Once the raid has ended, ringing again adds nothing.
        assertEquals(20, rep(player));
    }
}
