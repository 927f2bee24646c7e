/*
 * Builds the reputation command tree and runs its four handlers against the saved reputation data
 * of a level. Each handler gets a ServerLevel and the saved data through getOrCreate, then reads
 * or writes a score keyed by a player's id and a VillageKey. view, set and add first find that key
 * with VillageLocator around a player's position, while village walks every key the data already
 * holds. Scores are turned into a ReputationTier for display. Each handler's integer return is the
 * command result: the score, the new score, a village count, or 0 on failure.
 */
package com.ixbevex.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.ixbevex.data.VillageReputationSavedData;
import com.ixbevex.reputation.ReputationTier;
import com.ixbevex.reputation.VillageKey;
import com.ixbevex.util.VillageLocator;

import java.util.List;
import java.util.Optional;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

/**
 * /reputation view — view reputation with nearby village
 * /reputation set <player> <value> — (op) set reputation value
 * /reputation add <player> <value> — (op) add/subtract reputation
 * /reputation village — show all tracked villages and your rep standing
 */
public class ReputationCommand {

    /**
     * The set and add branches carry a requires check on the source at level 2, so a source that
     * fails it cannot use them. Their value argument is bounded by the integer argument type to
     * -1000 through 1000, so out-of-range numbers are refused while parsing, before any handler
     * runs. view and village take no arguments.
     */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(
                Commands.m_82127_("reputation")
                        // /reputation view
                        .then(Commands.m_82127_("view")
                                .executes(ctx -> executeView(ctx.getSource())))
                        // /reputation village
                        .then(Commands.m_82127_("village")
                                .executes(ctx -> executeVillage(ctx.getSource())))
                        // /reputation set <player> <value>
                        .then(Commands.m_82127_("set")
                                .requires(src -> src.m_6761_(2))
                                .then(Commands.m_82129_("player", EntityArgument.m_91466_())
                                        .then(Commands.m_82129_("value", IntegerArgumentType.integer(-1000, 1000))
                                                .executes(ctx -> executeSet(
                                                        ctx.getSource(),
                                                        EntityArgument.m_91474_(ctx, "player"),
                                                        IntegerArgumentType.getInteger(ctx, "value")
                                                )))))
                        // /reputation add <player> <value>
                        .then(Commands.m_82127_("add")
                                .requires(src -> src.m_6761_(2))
                                .then(Commands.m_82129_("player", EntityArgument.m_91466_())
                                        .then(Commands.m_82129_("value", IntegerArgumentType.integer(-1000, 1000))
                                                .executes(ctx -> executeAdd(
                                                        ctx.getSource(),
                                                        EntityArgument.m_91474_(ctx, "player"),
                                                        IntegerArgumentType.getInteger(ctx, "value")
                                                )))))
        );
    }

    /**
     * Looks up the village near the caller's own position and reports its center, the caller's
     * score and the tier. Any exception thrown inside the try block ends in the same player-only
     * message and a result of 0. On success the result is the score itself, so a score of -300
     * returns -300.
     */
    private static int executeView(CommandSourceStack src) {
        try {
            ServerPlayer player = src.m_81375_();
            ServerLevel level   = src.m_81372_();

            Optional<VillageKey> villageOpt = VillageLocator.findVillageNear(level, player.m_20183_());
            // Returns before the saved data is fetched, so nothing is read when no village is
            // nearby.
            if (villageOpt.isEmpty()) {
                src.m_288197_(() -> Component.m_237113_("§eNo village detected nearby."), false);
                return 0;
            }

            VillageReputationSavedData data = VillageReputationSavedData.getOrCreate(level);
            int rep = data.getReputation(player.m_20148_(), villageOpt.get());
            ReputationTier tier = ReputationTier.of(rep);
            BlockPos c = villageOpt.get().getCenter();

            src.m_288197_(() -> Component.m_237113_(
                    "§6[Village Reputation]§r\n" +
                    "§7Village center: §f[" + c.m_123341_() + ", " + c.m_123342_() + ", " + c.m_123343_() + "]§r\n" +
                    "§7Your reputation: §f" + rep + "§r  (" + tier.displayName() + "§r)"
            ), false);
            return rep;
        } catch (Exception e) {
            src.m_81352_(Component.m_237113_("You must be a player to use this command."));
            return 0;
        }
    }

    /**
     * Lists every village the saved data tracks, whatever the caller's position, with one line per
     * village showing the caller's score and tier there. The result is the number of villages
     * listed, so three tracked villages give 3. An empty list gives a notice and 0.
     */
    private static int executeVillage(CommandSourceStack src) {
        try {
            ServerPlayer player = src.m_81375_();
            ServerLevel level   = src.m_81372_();

            VillageReputationSavedData data = VillageReputationSavedData.getOrCreate(level);
            List<VillageKey> villages = data.getAllVillages();

            if (villages.isEmpty()) {
                src.m_288197_(() -> Component.m_237113_("§eNo villages are currently tracked."), false);
                return 0;
            }

            StringBuilder sb = new StringBuilder("§6[Tracked Villages]§r\n");
            for (VillageKey vk : villages) {
                int rep = data.getReputation(player.m_20148_(), vk);
                ReputationTier tier = ReputationTier.of(rep);
                BlockPos c = vk.getCenter();
                sb.append("§7[").append(c.m_123341_()).append(", ").append(c.m_123342_()).append(", ").append(c.m_123343_()).append("]§r")
                  .append(" — Rep: §f").append(rep).append("§r (").append(tier.displayName()).append("§r)\n");
            }

            // trim drops the newline appended after the last village line, so the message does not
            // end in an empty line.
            String message = sb.toString().trim();
            src.m_288197_(() -> Component.m_237113_(message), false);
            return villages.size();
        } catch (Exception e) {
            src.m_81352_(Component.m_237113_("You must be a player to use this command."));
            return 0;
        }
    }

    /**
     * There is no try/catch here because the target comes from the argument, so a non-player
     * source can run this. The village is searched around the target's position, in the target's
     * level.
     */
    private static int executeSet(CommandSourceStack src, ServerPlayer target, int value) {
        ServerLevel level = (ServerLevel) target.m_9236_();
        Optional<VillageKey> villageOpt = VillageLocator.findVillageNear(level, target.m_20183_());
        if (villageOpt.isEmpty()) {
            src.m_81352_(Component.m_237113_("No village detected near " + target.m_7755_().getString() + "."));
            return 0;
        }

        // Stores value as given, replacing any earlier score for this target and village. The tier
        // in both messages is computed from value, not read back from the data.
        VillageReputationSavedData data = VillageReputationSavedData.getOrCreate(level);
        data.setReputation(target.m_20148_(), villageOpt.get(), value);

        ReputationTier tier = ReputationTier.of(value);
        BlockPos c = villageOpt.get().getCenter();
        src.m_288197_(() -> Component.m_237113_(
                "§aSet §f" + target.m_7755_().getString() + "§a's reputation to §f" + value
                        + "§a (" + tier.displayName() + "§a) at village [" + c.m_123341_() + ", " + c.m_123342_() + ", " + c.m_123343_() + "]."
        ), true);
        // The target gets a separate notice, so a player changed by another source still sees the
        // new score and tier.
        target.m_213846_(Component.m_237113_(
                "§6Your village reputation has been set to §f" + value + "§6 (" + tier.displayName() + "§6) by an operator."));
        return value;
    }

    /**
     * Uses the same lookup and messages as executeSet, but the delta goes to addReputation.
     * Everything afterwards uses the score it returns: the tier, both messages and the command
     * result. So a delta of -50 is reported with the updated total and that total's tier, not with
     * the delta.
     */
    private static int executeAdd(CommandSourceStack src, ServerPlayer target, int delta) {
        ServerLevel level = (ServerLevel) target.m_9236_();
        Optional<VillageKey> villageOpt = VillageLocator.findVillageNear(level, target.m_20183_());
        if (villageOpt.isEmpty()) {
            src.m_81352_(Component.m_237113_("No village detected near " + target.m_7755_().getString() + "."));
            return 0;
        }

        VillageReputationSavedData data = VillageReputationSavedData.getOrCreate(level);
        int newRep = data.addReputation(target.m_20148_(), villageOpt.get(), delta);

        ReputationTier tier = ReputationTier.of(newRep);
        BlockPos c = villageOpt.get().getCenter();
        src.m_288197_(() -> Component.m_237113_(
                "§aAdded §f" + delta + "§a to §f" + target.m_7755_().getString() + "§a's reputation (now: §f"
                        + newRep + "§a, " + tier.displayName() + "§a) at village [" + c.m_123341_() + ", " + c.m_123342_() + ", " + c.m_123343_() + "]."
        ), true);
        target.m_213846_(Component.m_237113_(
                "§6Your village reputation has been changed by §f" + delta + "§6 (now: §f" + newRep + "§6, " + tier.displayName() + "§6) by an operator."));
        return newRep;
    }
}
