/*
 * Turns gameplay events into per-player, per-village reputation changes and applies effects driven
 * by that reputation. Most handlers pick a position (the player, the victim, the block or the raid
 * center). findVillageAndAdd resolves that position to a village through VillageLocator, adds a
 * signed delta in VillageReputationSavedData, and notifyReputationChange shows the new total and
 * tier. A server tick handler runs decay on the overworld data and, every 100 ticks, looks up each
 * player's tier inside a village to greet them, feed them, sound an alarm or retarget iron golems.
 * Static maps hold the greeting and alarm cooldowns and the chest positions already penalized;
 * they live only in memory. applyTradePricing is also called from TradePricingEventHandler to
 * reprice offers by tier.
 */
package com.ixbevex.event;

import com.ixbevex.VillageReputationMod;
import com.ixbevex.config.IxbeVexConfig;
import com.ixbevex.data.VillageReputationSavedData;
import com.ixbevex.reputation.ReputationTier;
import com.ixbevex.reputation.VillageKey;
import com.ixbevex.util.VillageLocator;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Evoker;
import net.minecraft.world.entity.monster.Pillager;
import net.minecraft.world.entity.monster.Ravager;
import net.minecraft.world.entity.monster.Vindicator;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.ZombieVillager;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.raid.Raid;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.block.BarrelBlock;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.BlastFurnaceBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BrewingStandBlock;
import net.minecraft.world.level.block.CartographyTableBlock;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.ComposterBlock;
import net.minecraft.world.level.block.FletchingTableBlock;
import net.minecraft.world.level.block.GrindstoneBlock;
import net.minecraft.world.level.block.LecternBlock;
import net.minecraft.world.level.block.LoomBlock;
import net.minecraft.world.level.block.SmithingTableBlock;
import net.minecraft.world.level.block.SmokerBlock;
import net.minecraft.world.level.block.StonecutterBlock;
import net.minecraft.world.level.block.TrappedChestBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerContainerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.entity.player.TradeWithVillagerEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.server.ServerLifecycleHooks;

/**
 * The central server-side event handler for the Village Reputation system.
 *
 * <p>Reputation is always resolved via {@link VillageReputationSavedData}:
 * {@link VillageLocator} finds the village near a position and reputation
 * is then looked up by {@link VillageKey}.</p>
 */
@Mod.EventBusSubscriber(modid = VillageReputationMod.MOD_ID,
                        bus     = Mod.EventBusSubscriber.Bus.FORGE)
public class ReputationEventHandler {

    // ----------------------------------------------------------------
    // Day-cycle tracking
    // ----------------------------------------------------------------

    private static final long TICKS_PER_DAY = 24_000L;
    /**
     * Last day number on which decay ran, kept only in memory and starting at -1, so day 0 and the
     * first qualifying day after a server start both pass the currentDay != lastDecayDay test.
     */
    private static long lastDecayDay = -1L;

    // ----------------------------------------------------------------
    // Per-player cooldowns for greeting/alarm — avoid spam
    // ----------------------------------------------------------------

    /** Last tick a player received a village greeting. */
    private static final Map<UUID, Long> greetingCooldown = new HashMap<>();
    /** Last tick a village alarm was triggered for a given player+village. */
    private static final Map<String, Long> alarmCooldown   = new HashMap<>();

    // ----------------------------------------------------------------
    // Chest-steal tracking — one penalty per (player, chest position);
    // not persisted, so it resets on server restart
    // ----------------------------------------------------------------

    private static final Map<UUID, Set<BlockPos>> stolenChests = new HashMap<>();

    // ================================================================
    // TRADE EVENT
    // ================================================================

    @SubscribeEvent
    public static void onTrade(TradeWithVillagerEvent event) {
        // Only server-side players earn reputation; any other entity ends the handler before the
        // ServerLevel cast below.
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        ServerLevel level = (ServerLevel) player.m_9236_();
        BlockPos pos = player.m_20183_();
        // Trades use the player's own position, not the villager's, to locate the village, and the
        // configured trade value is added unchanged.
        findVillageAndAdd(level, pos, player,
                IxbeVexConfig.INSTANCE.reputationTrade.get(), "trade");
    }

    // ================================================================
    // KILL / HURT EVENTS
    // ================================================================

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        LivingEntity dead = event.getEntity();
        // The result of m_7639_ on the damage source must be a ServerPlayer, otherwise the death
        // changes nothing.
        var attacker = event.getSource().m_7639_();
        if (!(attacker instanceof ServerPlayer player)) return;

        ServerLevel level = (ServerLevel) player.m_9236_();
        // The village is looked up at the victim's position, so the kill counts for the village
        // where the victim died.
        BlockPos pos = dead.m_20183_();
        IxbeVexConfig cfg = IxbeVexConfig.INSTANCE;

        // Stays 0 for mob types not listed below, so those deaths reach the gain > 0 check and
        // change nothing.
        int gain = 0;
        // Zombies and zombie villagers share one config value.
        if (dead instanceof Zombie || dead instanceof ZombieVillager) {
            gain = cfg.reputationKillZombie.get();
        } else if (dead instanceof Pillager) {
            gain = cfg.reputationKillPillager.get();
        } else if (dead instanceof Vindicator) {
            gain = cfg.reputationKillVindicator.get();
        } else if (dead instanceof Evoker) {
            gain = cfg.reputationKillEvoker.get();
        } else if (dead instanceof Ravager) {
            gain = cfg.reputationKillRavager.get();
        } else if (dead instanceof Villager) {
            // Negative — killing a villager!
            findVillageAndAdd(level, pos, player,
                    -cfg.reputationKillVillager.get(), "kill villager");
            // The villager penalty was already applied above as a negated config value: a config
            // of 20 gives a delta of -20. Returning skips the gain check.
            return;
        } else if (dead instanceof IronGolem) {
            // No reputation change for killing a golem
            return;
        }

        // A configured reward of zero or less is ignored rather than subtracted.
        if (gain > 0) {
            findVillageAndAdd(level, pos, player, gain, "kill hostile mob");
        }
    }

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        // Every hurt event counts, so each separate hit on a villager or golem deducts the
        // configured amount again.
        if (!(event.getSource().m_7639_() instanceof ServerPlayer player)) return;
        LivingEntity target = event.getEntity();
        ServerLevel level = (ServerLevel) player.m_9236_();
        IxbeVexConfig cfg = IxbeVexConfig.INSTANCE;

        if (target instanceof Villager || target instanceof AbstractVillager) {
            // The penalty goes to the village around the target, not the attacker.
            findVillageAndAdd(level, target.m_20183_(), player,
                    -cfg.reputationAttackVillager.get(), "attack villager");
        } else if (target instanceof IronGolem golem) {
            // Reputation is lowered before checkGolemHostility reads it, so a single hit can push
            // the player into a hostile tier and make this golem target them.
            findVillageAndAdd(level, target.m_20183_(), player,
                    -cfg.reputationDamageGolem.get(), "damage golem");
            // Turn the golem on the player if their reputation is now hostile
            checkGolemHostility(golem, player, level);
        }
    }

    @SubscribeEvent
    public static void onZombieVillagerCured(ZombieVillagerEvent.Cured event) {
        // Cures by anything other than a ServerPlayer earn nothing.
        if (!(event.getSource() instanceof ServerPlayer player)) return;
        ServerLevel level = (ServerLevel) player.m_9236_();
        // The village is located at the cured villager's position.
        findVillageAndAdd(level, event.getVillager().m_20183_(), player,
                IxbeVexConfig.INSTANCE.reputationCureZombieVillager.get(),
                "cure zombie villager");
    }

    // ================================================================
    // RAID EVENTS
    // ================================================================

    @SubscribeEvent
    public static void onRaidWon(RaidWonEvent event) {
        Raid raid = event.getRaid();
        ServerLevel level = (ServerLevel) raid.m_37769_();
        // Every reward is located at the raid center, so all qualifying players are credited to
        // the same village.
        BlockPos center = raid.m_37780_();

        // Award every player in this level within 128 blocks of the raid center
        for (ServerPlayer player : level.m_7654_().m_6846_().m_11314_()) {
            // Players in other levels are skipped. m_123331_ is compared with 128 * 128 = 16384,
            // so it is treated as a squared distance: a player 100 blocks away gives 10000 and
            // qualifies.
            if (player.m_9236_() == level
                    && player.m_20183_().m_123331_(center) <= 128 * 128) {
                // Each qualifying player gets the full reward; nothing is split among them.
                findVillageAndAdd(level, center, player,
                        IxbeVexConfig.INSTANCE.reputationDefendRaid.get(),
                        "defend raid");
            }
        }
    }

    // ================================================================
    // BREAK BLOCK EVENT
    // ================================================================

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        if (!(event.getPlayer() instanceof ServerPlayer player)) return;
        ServerLevel level = (ServerLevel) player.m_9236_();
        BlockPos pos = event.getPos();
        BlockState state = event.getState();
        Block block = state.m_60734_();
        IxbeVexConfig cfg = IxbeVexConfig.INSTANCE;

        // Beds are checked first and return, so one block can trigger at most one of the two
        // penalties.
        if (block instanceof BedBlock) {
            findVillageAndAdd(level, pos, player,
                    -cfg.reputationBreakBed.get(), "break bed");
            return;
        }

        // isWorkstation lists the block classes that count.
        if (isWorkstation(block)) {
            findVillageAndAdd(level, pos, player,
                    -cfg.reputationDestroyWorkstation.get(), "destroy workstation");
        }
    }

    // ================================================================
    // CHEST STEAL
    // ================================================================

    @SubscribeEvent
    public static void onPlayerContainerOpen(PlayerContainerEvent.Open event) {
        // Chest detection is handled in onPlayerInteract.
    }

    /**
     * Detect stealing from chests: right-click on chest/barrel while near a village.
     * Only counts once per chest position per player per server session.
     */
    @SubscribeEvent
    public static void onPlayerInteract(PlayerInteractEvent.RightClickBlock event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        ServerLevel level = (ServerLevel) player.m_9236_();
        BlockPos pos = event.getPos();
        // The block state is read from the level at the clicked position rather than taken from
        // the event.
        BlockState state = level.m_8055_(pos);

        // Only chests, trapped chests and barrels count; any other right-click leaves the map
        // untouched.
        if (!(state.m_60734_() instanceof ChestBlock)
                && !(state.m_60734_() instanceof TrappedChestBlock)
                && !(state.m_60734_() instanceof BarrelBlock)) return;

        // Creates the player's set on first use. Entries are never removed in this class, so each
        // position is penalized once per player until the server restarts.
        Set<BlockPos> stolen = stolenChests.computeIfAbsent(
                player.m_20148_(), k -> new HashSet<>());
        // Positions already penalized return here, before any village lookup.
        if (stolen.contains(pos)) return;

        // Check if this chest is near a village
        Optional<VillageKey> village = VillageLocator.findVillageNear(level, pos);
        if (village.isEmpty()) return;

        // The position is recorded only after a village is found, so containers outside villages
        // are checked again on every click.
        stolen.add(pos);

        VillageReputationSavedData data = VillageReputationSavedData.getOrCreate(level);
        // addReputation is called directly because the village is already known; the configured
        // value is negated into a penalty.
        int newRep = data.addReputation(player.m_20148_(), village.get(),
                -IxbeVexConfig.INSTANCE.reputationStealChest.get());
        notifyReputationChange(player, village.get(), newRep, "steal from chest");
    }

    // ================================================================
    // RAID START EVENT
    // ================================================================

    @SubscribeEvent
    public static void onRaidStarted(RaidStartedEvent event) {
        Raid raid = event.getRaid();
        ServerLevel level = (ServerLevel) raid.m_37769_();
        BlockPos center = raid.m_37780_();

        // Penalize the first player found within 128 blocks of the raid center
        for (ServerPlayer player : level.m_7654_().m_6846_().m_11314_()) {
            // Uses the same level check and the same 16384 squared-distance test as onRaidWon.
            if (player.m_9236_() == level
                    && player.m_20183_().m_123331_(center) <= 128 * 128) {
                findVillageAndAdd(level, center, player,
                        -IxbeVexConfig.INSTANCE.reputationStartRaid.get(),
                        "start raid");
                // Stopping at the first match means the penalty depends on the order of the player
                // list; other nearby players are not penalized.
                break; // Only one player is penalized
            }
        }
    }

    // ================================================================
    // DAILY DECAY — triggered on server tick
    // ================================================================

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Tick events fire in two phases; acting only on END makes this body run once per server
        // tick.
        if (event.phase != TickEvent.Phase.END) return;

        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        // With no current server there is nothing to decay or update.
        if (server == null) return;

        ServerLevel overworld = server.m_129783_();
        long dayTime = overworld.m_46468_();
        // Day number taken from the overworld's m_46468_ value: for example 72_500 / 24_000 = 3.
        long currentDay = dayTime / TICKS_PER_DAY;

        int decayDays = IxbeVexConfig.INSTANCE.reputationDecayDays.get();
        // A decayDays of 0 or less turns decay off. The day comparison limits decay to one run per
        // qualifying day, since this handler sees the same day on thousands of ticks.
        if (decayDays > 0 && currentDay != lastDecayDay) {
            // With decayDays 3, days 0, 3, 6 and so on qualify. On day 3 the first END tick runs
            // decay and sets lastDecayDay to 3, so the rest of that day is skipped.
            if (currentDay % decayDays == 0) {
                lastDecayDay = currentDay;
                VillageReputationSavedData data =
                        VillageReputationSavedData.getOrCreate(overworld);
                // Decay is applied only to the saved data obtained for the overworld.
                data.applyDailyDecay();
            }
        }

        // Every 100 ticks — apply reputation-based effects to players near villages
        if (server.m_129921_() % 100 == 0) {
            // Effects run at most once every 100 ticks, so the greeting and alarm cooldowns below
            // are checked only on those ticks.
            applyReputationEffects(server);
        }
    }

    // ================================================================
    // REPUTATION EFFECTS
    // ================================================================

    private static void applyReputationEffects(MinecraftServer server) {
        // Each level's saved data is fetched once and shared by all players in that level.
        for (ServerLevel level : server.m_129785_()) {
            VillageReputationSavedData data =
                    VillageReputationSavedData.getOrCreate(level);

            // Players outside any village are skipped; the others get effects from their tier in
            // the village that VillageLocator returns.
            for (ServerPlayer player : level.m_6907_()) {
                Optional<VillageKey> village =
                        VillageLocator.findVillageNear(level, player.m_20183_());
                if (village.isEmpty()) continue;

                int rep = data.getReputation(player.m_20148_(), village.get());
                ReputationTier tier = ReputationTier.of(rep);

                handleReputationEffectsForPlayer(level, player, village.get(), tier, data);
            }
        }
    }

    /**
     * Called every 100 ticks for each player found in a village, so each branch has to rate-limit
     * anything noisy itself.
     */
    private static void handleReputationEffectsForPlayer(
            ServerLevel level, ServerPlayer player,
            VillageKey village, ReputationTier tier,
            VillageReputationSavedData data) {

        // The server tick counter drives both cooldowns, so no per-player timers are needed.
        long tick = level.m_7654_().m_129921_();

        switch (tier) {
            // A hero is greeted once more than 6000 ticks have passed since their last greeting;
            // with no entry the last greeting counts as tick 0. The cooldown is kept per player,
            // not per village.
            case HERO -> {
                // Greet (every 5 min / 6000 ticks) + occasional food
                long lastGreet = greetingCooldown.getOrDefault(player.m_20148_(), 0L);
                if (tick - lastGreet > 6000) {
                    greetingCooldown.put(player.m_20148_(), tick);
                    player.m_213846_(Component.m_237115_("ixbevex.greeting")
                            .m_130940_(ChatFormatting.GREEN));
                    // Food is tried only on a greeting tick, when the m_188501_ value is below
                    // 0.1f, so it can never come more often than the greeting.
                    if (level.f_46441_.m_188501_() < 0.1f) {
                        giveFood(player);
                    }
                }
                // Golems drop this player as a target
                setGolemFriendly(level, player, true);
            }
            // Friendly players get the same golem release as heroes, but no greeting and no food.
            case FRIENDLY -> {
                // Golems stay non-hostile — they simply won't target this player
                setGolemFriendly(level, player, true);
            }
            case ENEMY -> {
                // Village alarm (at most every 10 min / 12000 ticks)
                String alarmKey = village.toStorageKey() + "_" + player.m_20148_();
                // The alarm key joins the village storage key and the player UUID, so one player
                // can trigger alarms in different villages independently, each at most once per
                // 12000 ticks.
                long lastAlarm = alarmCooldown.getOrDefault(alarmKey, 0L);
                if (tick - lastAlarm > 12000) {
                    alarmCooldown.put(alarmKey, tick);
                    triggerVillageAlarm(level, player, village);
                }
                // Golems attack this player
                setGolemHostile(level, player);
            }
            // Any other tier gets no periodic effect here; UNFRIENDLY still matters in trade
            // pricing.
            default -> {}
        }
    }

    // ================================================================
    // HELPER: find village + update reputation + notify player
    // ================================================================

    private static void findVillageAndAdd(ServerLevel level, BlockPos pos,
                                          ServerPlayer player, int delta,
                                          String reason) {
        // With no village near the position the event is ignored: no change and no message.
        Optional<VillageKey> village = VillageLocator.findVillageNear(level, pos);
        if (village.isEmpty()) return;

        VillageReputationSavedData data = VillageReputationSavedData.getOrCreate(level);
        // addReputation returns the updated total, and the tier shown to the player is derived
        // from that total.
        int newRep = data.addReputation(player.m_20148_(), village.get(), delta);
        notifyReputationChange(player, village.get(), newRep, reason);
    }

    private static void notifyReputationChange(ServerPlayer player,
                                               VillageKey village, int newRep,
                                               String reason) {
        ReputationTier tier = ReputationTier.of(newRep);
        // The message is built from the new total and the tier's display name, for example
        // "Village Rep: -35 (" followed by the name and ")".
        player.m_5661_(Component.m_237113_(
                "Village Rep: " + newRep + " (" + tier.displayName() + ")"),
                true); // action bar

        // The debug log records the player's name, the caller's reason text, the village, the
        // total and the tier.
        VillageReputationMod.LOGGER.debug(
                "[VillageReputation] {} {} at {} → {} ({})",
                player.m_7755_().getString(), reason, village, newRep, tier);
    }

    // ================================================================
    // GOLEM MANIPULATION
    // ================================================================

    private static void setGolemHostile(ServerLevel level, ServerPlayer player) {
        // Golems are searched in the player's bounding box grown by the configured village radius,
        // not around the village center.
        int radius = IxbeVexConfig.INSTANCE.villageRadius.get();
        List<IronGolem> golems = level.m_45976_(IronGolem.class,
                player.m_20191_().m_82400_(radius));
        for (IronGolem golem : golems) {
            // Golems that already have a target, or for which m_28876_ is true, are left alone;
            // the rest switch to this player.
            if (golem.m_5448_() == null && !golem.m_28876_()) {
                golem.m_6710_(player);
            }
        }
    }

    private static void setGolemFriendly(ServerLevel level, ServerPlayer player,
                                         boolean friendly) {
        // Every call in this class passes true, so the body below always runs.
        if (!friendly) return;
        // Remove target if targeting this player
        int radius = IxbeVexConfig.INSTANCE.villageRadius.get();
        List<IronGolem> golems = level.m_45976_(IronGolem.class,
                player.m_20191_().m_82400_(radius));
        for (IronGolem golem : golems) {
            // Only golems targeting this exact player are cleared; golems chasing mobs or other
            // players keep their target.
            if (golem.m_5448_() == player) {
                golem.m_6710_(null);
            }
        }
    }

    /**
     * Called right after a golem is damaged; it can only add this player as the golem's target and
     * never clears one.
     */
    private static void checkGolemHostility(IronGolem golem,
                                            ServerPlayer player,
                                            ServerLevel level) {
        // Target the player if their reputation in this village is hostile
        Optional<VillageKey> village = VillageLocator.findVillageNear(level, golem.m_20183_());
        // A golem outside any village never turns on the player here.
        if (village.isEmpty()) return;
        VillageReputationSavedData data = VillageReputationSavedData.getOrCreate(level);
        int rep = data.getReputation(player.m_20148_(), village.get());
        // The village is found from the golem's position, where onLivingHurt just recorded the
        // penalty, so this reads the value that was just written.
        if (ReputationTier.of(rep).isHostile()) {
            golem.m_6710_(player);
        }
    }

    // ================================================================
    // HELPER: village alarm
    // ================================================================

    private static void triggerVillageAlarm(ServerLevel level, ServerPlayer player,
                                            VillageKey village) {
        // The alarm sound plays at the village key's center, not at the player's position.
        BlockPos center = village.getCenter();
        // Play an alarm sound at the village center
        level.m_5594_(null, center,
                SoundEvents.f_11699_,
                SoundSource.BLOCKS, 2.0f, 1.0f);

        // Only send message to the hostile player to avoid server-wide spam
        player.m_213846_(Component.m_237115_("ixbevex.alarm")
                .m_130940_(ChatFormatting.RED));
    }

    // ================================================================
    // HELPER: give food to hero
    // ================================================================

    private static void giveFood(ServerPlayer player) {
        // The count is one plus m_188503_(3) drawn from the random of the player's level, and the
        // stack is handed to m_36356_.
        player.m_36356_(new ItemStack(Items.f_42406_, // bread
                1 + player.m_9236_().f_46441_.m_188503_(3)));
        player.m_213846_(Component.m_237115_("ixbevex.food_shared")
                .m_130940_(ChatFormatting.GREEN));
    }

    // ================================================================
    // HELPER: is this block a villager workstation?
    // ================================================================

    private static boolean isWorkstation(Block block) {
        // Uses instanceof, so subclasses of these block classes also count as workstations.
        return block instanceof ComposterBlock
                || block instanceof LecternBlock
                || block instanceof SmokerBlock
                || block instanceof BlastFurnaceBlock
                || block instanceof BrewingStandBlock
                || block instanceof CartographyTableBlock
                || block instanceof FletchingTableBlock
                || block instanceof GrindstoneBlock
                || block instanceof LoomBlock
                || block instanceof SmithingTableBlock
                || block instanceof StonecutterBlock;
    }

    // ================================================================
    // TRADE PRICE MODIFICATION
    // ================================================================

    /**
     * Returns a copy of the offer whose first cost is scaled according to
     * the player's reputation tier.
     */
    public static MerchantOffer applyTradePricing(MerchantOffer offer,
                                                   ReputationTier tier) {
        IxbeVexConfig cfg = IxbeVexConfig.INSTANCE;
        // Only the first cost's count is repriced; the second cost and the result keep their
        // counts.
        int baseCost = offer.m_45352_().m_41613_();
        int newCost;

        // Worked numbers with a base of 10: a hero discount of 20 gives 10 * 80 / 100 = 8, a
        // friendly discount of 10 gives 9, and an unfriendly penalty of 25 gives 10 * 125 / 100 =
        // 12 after integer division.
        switch (tier) {
            // Math.max(1, ...) keeps a trade from becoming free: a base of 1 with a 50 percent
            // discount computes 0 and becomes 1.
            case HERO     -> newCost = Math.max(1,
                    baseCost * (100 - cfg.discountHeroPercent.get()) / 100);
            case FRIENDLY -> newCost = Math.max(1,
                    baseCost * (100 - cfg.discountFriendlyPercent.get()) / 100);
            // ENEMY ignores the config and doubles the cost, capped at 64: a base of 40 computes
            // 80 and becomes 64.
            case ENEMY    -> newCost = Math.min(64,
                    baseCost * 2); // double cost when hostile
            case UNFRIENDLY -> newCost = Math.min(64,
                    baseCost * (100 + cfg.penaltyUnfriendlyPercent.get()) / 100);
            // Any tier not listed above keeps the original count.
            default       -> newCost = baseCost;
        }

        // Rebuild the offer with modified cost A
        ItemStack newCostA = offer.m_45352_().m_41777_();
        // The stack returned by m_41777_ receives the new count.
        newCostA.m_41764_(newCost);

        // Every argument after the two costs is passed through from the original offer, so only
        // the first-cost count differs. When m_41619_ is true for the second cost,
        // ItemStack.f_41583_ is passed in its place.
        return new MerchantOffer(
                newCostA,
                offer.m_45364_().m_41619_() ? ItemStack.f_41583_
                        : offer.m_45364_().m_41777_(),
                offer.m_45368_().m_41777_(),
                offer.m_45371_(),
                offer.m_45373_(),
                offer.m_45379_(),
                offer.m_45378_(),
                offer.m_45375_()
        );
    }
}
