/*
 * Runs /reputation through the server's dispatcher as players placed near or far from the four
 * beds around CENTER. It checks chat lines, return values and stored reputations. Ops can use set
 * and add. Non-ops, out-of-range values, unknown names and targets with no village nearby all
 * leave the stored values at 0.
 */
package com.ixbevex.command;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ixbevex.ModTestBase;

import net.minecraft.server.level.ServerPlayer;

import org.junit.jupiter.api.Test;

/** J2 to J5: /reputation, run as players and from the console through the server's dispatcher. */
class ReputationCommandTest extends ModTestBase {

    @Test
    void viewShowsTheVillageFoundFromBedsAndTheReputation() {
        ServerPlayer player = join("Viewer", false, 1, 1);
        // (1,1) lies inside the bed ring, so the reported center is CENTER and the fresh player
        // has 0, which is Neutral.
        run(player, "/reputation view");
        assertEquals("[Village Reputation]\nVillage center: [0, 64, 0]\nYour reputation: 0  (Neutral)", last(player.chat));
    }

    @Test
    void viewFarFromBedsFindsNoVillage() {
        // At 500 blocks out no bed is near, so no village is found.
        ServerPlayer player = join("Wanderer", false, 500, 500);
        run(player, "/reputation view");
        assertEquals("No village detected nearby.", last(player.chat));
    }

    @Test
    void villageListsTrackedVillagesWithTheCallersStanding() {
        ServerPlayer player = join("Lister", false, 1, 1);
        run(player, "/reputation village");
        // The beds alone do not make a village tracked; it appears only once a reputation is
        // stored for it.
        assertEquals("No villages are currently tracked.", last(player.chat));

        setRep(player, 450);
        assertEquals(1, run(player, "/reputation village"));
        // 450 falls in the Friendly tier, and the command returns 1 for this single-village
        // listing.
        assertEquals("[Tracked Villages]\n[0, 64, 0] — Rep: 450 (Friendly)", last(player.chat));
    }

    @Test
    void setTellsTheOperatorAndTheTarget() {
        // The op stands 300 blocks out, so the village used is the one found around the target,
        // not around the caller.
        ServerPlayer op = join("SetOp", true, 300, 300);
        ServerPlayer target = join("SetTarget", false, 2, 2);
        assertEquals(-500, run(op, "/reputation set SetTarget -500"));
        assertEquals(-500, rep(target));
        assertEquals("Set SetTarget's reputation to -500 (Unfriendly) at village [0, 64, 0].", last(op.chat));
        assertEquals("Your village reputation has been set to -500 (Unfriendly) by an operator.", last(target.chat));
    }

    @Test
    void addClampsAndReportsTheNewValue() {
        ServerPlayer op = join("AddOp", true, 1, 1);
        setRep(op, 900);
        // Without the leading slash the line still parses. 900 + 500 = 1400 is clamped to 1000,
        // yet the message reports the requested 500 as the change.
        run(op, "reputation add AddOp 500");
        assertEquals(1000, rep(op));
        assertEquals("Your village reputation has been changed by 500 (now: 1000, Village Hero) by an operator.", last(op.chat));
    }

    @Test
    void setIsRefusedToNonOpsBadValuesUnknownPlayersAndTargetsAwayFromVillages() {
        ServerPlayer op = join("RefuseOp", true, 1, 1);
        ServerPlayer player = join("RefusePlayer", false, 1, 1);
        ServerPlayer far = join("FarAway", false, 900, 900);

        run(player, "/reputation set RefusePlayer 100");
        // The set node fails its requirement for a non-op, so the dispatcher skips it and the line
        // reads as unknown rather than as a permission error.
        assertEquals("Unknown or incomplete command", last(player.chat));
        run(op, "/reputation set RefusePlayer 5000");
        // 5000 fails the integer argument's upper bound of 1000 before any player is looked up.
        assertEquals("Integer must not be more than 1000, found 5000", last(op.chat));
        run(op, "/reputation add Nobody 10");
        assertEquals("No player was found", last(op.chat));
        run(op, "/reputation set FarAway 10");
        // The target has no village nearby, so nothing is stored; both reputations stay 0.
        assertEquals("No village detected near FarAway.", last(op.chat));
        assertEquals(0, rep(player));
        assertEquals(0, rep(far));
    }
}
