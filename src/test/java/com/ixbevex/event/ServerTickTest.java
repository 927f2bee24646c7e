/*
 * Advances the server one tick at a time and checks what the mod does over time. Negative
 * reputations recover daily. Heroes are greeted and fed and spared by golems, and enemies set off
 * an alarm and are targeted by village golems.
 */
package com.ixbevex.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.ixbevex.ModTestBase;

import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.animal.IronGolem;

import org.junit.jupiter.api.Test;

/** J17 and J18: what the server's ticks do to reputations and to players near the village. */
class ServerTickTest extends ModTestBase {

    private void ticks(int count) {
        for (int i = 0; i < count; i++) server.tick();
    }

    @Test
    void negativeReputationRecoversOnePointOnDaysDivisibleBySeven() {
        ServerPlayer bad = join("Decaying", false, 1, 1);
        ServerPlayer good = join("NotDecaying", false, 1, 1);
        setRep(bad, -5);
        setRep(good, 5);
        // Day 8 is not a multiple of 7, so no point is recovered.
        level.setDayTime(8 * 24_000L);
        ticks(2);
        assertEquals(-5, rep(bad));
        // Day 14 is, and one point comes back: -5 becomes -4.
        level.setDayTime(14 * 24_000L);
        ticks(2);
        assertEquals(-4, rep(bad));
        // Crossing into day 15 part-way through does not trigger recovery.
        level.setDayTime(15 * 24_000L - 5);
        ticks(10);
        assertEquals(-4, rep(bad));
        level.setDayTime(21 * 24_000L);
        // Day 21 recovers another point, to -3. The positive 5 is never touched.
        ticks(1);
        assertEquals(-3, rep(bad));
        assertEquals(5, rep(good));
    }

    @Test
    void heroesAreGreetedAfterTheCooldownFedByChanceAndLeftAloneByGolems() {
        ServerPlayer hero = join("Hero", false, 1, 1);
        ServerPlayer friend = join("Friend", false, 2, 2);
        setRep(hero, 800);
        setRep(friend, 500);
        IronGolem golem = spawn(new IronGolem(level), 4, 4);
        golem.m_6710_(hero);
        level.f_46441_.setSeed(4098); // its first float is under 0.1, then 2 of 0..2: 3 loaves

        ticks(100);
        // Within 100 ticks the golem drops the hero as its target.
        assertNull(golem.m_5448_());
        golem.m_6710_(friend);
        ticks(5900);
        // A player at 500 is dropped as a target too.
        assertNull(golem.m_5448_());
        // No greeting has come by 6000 ticks. The hero's two lines arrive by 6100, and the friend
        // at 500 gets none.
        assertEquals(List.of(), hero.chat);
        ticks(100);
        assertEquals(List.of("The villagers greet you warmly, Hero of the Village!",
                "A grateful villager shares some bread with you."), hero.chat);
        // The seeded random yields 3 loaves.
        assertEquals("[3 bread]", hero.inventory.toString());
        assertEquals(List.of(), friend.chat);
    }

    @Test
    void enemiesSetOffTheAlarmAfterTheCooldownAndVillageGolemsTargetThem() {
        ServerPlayer enemy = join("Enemy", false, 1, 1);
        setRep(enemy, -800);
        IronGolem guard = spawn(new IronGolem(level), 4, 4);
        IronGolem built = spawn(new IronGolem(level), 5, 5);
        built.setPlayerCreated(true);

        ticks(100);
        // Within 100 ticks the village golem targets the enemy at -800; the player-created golem
        // does not.
        assertSame(enemy, guard.m_5448_());
        assertNull(built.m_5448_());
        ticks(11900);
        // No bell has sounded by 12000 ticks. By 12100 the bell has rung at CENTER and the enemy
        // has been told.
        assertEquals(List.of(), level.sounds);
        ticks(100);
        assertEquals(List.of("minecraft:block.bell.use at [0, 64, 0]"), level.sounds);
        assertEquals(List.of("The village sounds the alarm: you are not welcome here!"), enemy.chat);
    }
}
