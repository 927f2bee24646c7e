/*
 * Declares the mod's common configuration: per-action reputation gains and losses, four tier
 * thresholds, trade discount and penalty percentages, the village detection radius and the decay
 * interval. A static initializer passes the constructor to the Forge builder's configure, which
 * runs it once to define every value and then builds the spec. This yields the shared INSTANCE,
 * whose fields read the values, and the SPEC that the mod class registers. Values sit in gains,
 * losses, thresholds, trade and world subsections under the reputation section, so the trade
 * gain's key is reputation.gains.trade.
 */
package com.ixbevex.config;

import net.minecraftforge.common.ForgeConfigSpec;

import org.apache.commons.lang3.tuple.Pair;

public class IxbeVexConfig {

    public static final ForgeConfigSpec SPEC;
    public static final IxbeVexConfig INSTANCE;

    static {
        // SPEC and INSTANCE come from the same configure call, so INSTANCE's fields read exactly
        // the spec the mod class registers. Both are assigned once, when the class is first
        // loaded.
        Pair<IxbeVexConfig, ForgeConfigSpec> pair = new ForgeConfigSpec.Builder()
                .configure(IxbeVexConfig::new);
        SPEC = pair.getRight();
        INSTANCE = pair.getLeft();
    }

    // ── Reputation Gains ─────────────────────────────────────────────────────

    public final ForgeConfigSpec.IntValue reputationTrade;
    public final ForgeConfigSpec.IntValue reputationKillZombie;
    public final ForgeConfigSpec.IntValue reputationKillPillager;
    public final ForgeConfigSpec.IntValue reputationKillVindicator;
    public final ForgeConfigSpec.IntValue reputationKillEvoker;
    public final ForgeConfigSpec.IntValue reputationKillRavager;
    public final ForgeConfigSpec.IntValue reputationCureZombieVillager;
    public final ForgeConfigSpec.IntValue reputationBreedVillager;
    public final ForgeConfigSpec.IntValue reputationRingBell;
    public final ForgeConfigSpec.IntValue reputationDefendRaid;

    // ── Reputation Losses ────────────────────────────────────────────────────

    public final ForgeConfigSpec.IntValue reputationAttackVillager;
    public final ForgeConfigSpec.IntValue reputationKillVillager;
    public final ForgeConfigSpec.IntValue reputationStealChest;
    public final ForgeConfigSpec.IntValue reputationBreakBed;
    public final ForgeConfigSpec.IntValue reputationStartRaid;
    public final ForgeConfigSpec.IntValue reputationDamageGolem;
    public final ForgeConfigSpec.IntValue reputationDestroyWorkstation;

    // ── Thresholds ───────────────────────────────────────────────────────────

    public final ForgeConfigSpec.IntValue thresholdHero;
    public final ForgeConfigSpec.IntValue thresholdFriendly;
    public final ForgeConfigSpec.IntValue thresholdUnfriendly;
    public final ForgeConfigSpec.IntValue thresholdEnemy;

    // ── Trade ────────────────────────────────────────────────────────────────

    /** Discount percentage (0–90) at hero tier, e.g. 50 = 50% off */
    public final ForgeConfigSpec.IntValue discountHeroPercent;
    /** Discount percentage at friendly tier */
    public final ForgeConfigSpec.IntValue discountFriendlyPercent;
    /** Price penalty percentage at unfriendly/enemy tier */
    public final ForgeConfigSpec.IntValue penaltyUnfriendlyPercent;

    // ── World Settings ───────────────────────────────────────────────────────

    public final ForgeConfigSpec.IntValue villageRadius;
    /** Minecraft days for negative reputation to recover 1 point (0 = no decay) */
    public final ForgeConfigSpec.IntValue reputationDecayDays;

    /**
     * Every define call must sit between the push and pop of its section. The last pop closes the
     * outer reputation section, so a value defined after it would land at the top level instead.
     */
    public IxbeVexConfig(ForgeConfigSpec.Builder b) {
        b.comment("Village Reputation Configuration").push("reputation");

        b.comment("Reputation Gains").push("gains");
        // Each defineInRange gives a key, a default and inclusive bounds that the spec checks;
        // here the default is 2 within 0 to 100.
        reputationTrade = b.comment("Reputation gained per trade")
                .defineInRange("trade", 2, 0, 100);
        reputationKillZombie = b.comment("Reputation gained per zombie killed near village")
                .defineInRange("killZombie", 5, 0, 100);
        reputationKillPillager = b.comment("Reputation gained per pillager killed near village")
                .defineInRange("killPillager", 8, 0, 100);
        reputationKillVindicator = b.comment("Reputation gained per vindicator killed near village")
                .defineInRange("killVindicator", 10, 0, 100);
        reputationKillEvoker = b.comment("Reputation gained per evoker killed near village")
                .defineInRange("killEvoker", 15, 0, 100);
        reputationKillRavager = b.comment("Reputation gained per ravager killed near village")
                .defineInRange("killRavager", 20, 0, 100);
        reputationCureZombieVillager = b.comment("Reputation gained per zombie villager cured")
                .defineInRange("cureZombieVillager", 100, 0, 500);
        reputationBreedVillager = b.comment("Reputation gained per villager bred")
                .defineInRange("breedVillager", 15, 0, 100);
        reputationRingBell = b.comment("Reputation gained for ringing bell during raid")
                .defineInRange("ringBell", 10, 0, 100);
        reputationDefendRaid = b.comment("Reputation gained for successfully defending a raid")
                .defineInRange("defendRaid", 50, 0, 500);
        b.pop();

        b.comment("Reputation Losses").push("losses");
        // Losses are stored as non-negative magnitudes with a minimum of 0, like the gains.
        // Nothing in these values carries the sign of the change.
        reputationAttackVillager = b.comment("Reputation lost per villager attacked")
                .defineInRange("attackVillager", 25, 0, 500);
        reputationKillVillager = b.comment("Reputation lost per villager killed")
                .defineInRange("killVillager", 100, 0, 1000);
        reputationStealChest = b.comment("Reputation lost per chest stolen from")
                .defineInRange("stealChest", 15, 0, 500);
        reputationBreakBed = b.comment("Reputation lost per bed broken in village")
                .defineInRange("breakBed", 30, 0, 500);
        // startRaid and killVillager allow up to 1000, the largest magnitude the reputation
        // commands accept. startRaid's default of 200 is the largest default among the losses.
        reputationStartRaid = b.comment("Reputation lost for intentionally starting a raid")
                .defineInRange("startRaid", 200, 0, 1000);
        reputationDamageGolem = b.comment("Reputation lost per iron golem hit")
                .defineInRange("damageGolem", 20, 0, 500);
        reputationDestroyWorkstation = b.comment("Reputation lost per workstation destroyed")
                .defineInRange("destroyWorkstation", 20, 0, 500);
        b.pop();

        b.comment("Reputation Thresholds").push("thresholds");
        // Positive thresholds have a minimum of 1 and negative ones a maximum of 0. With the
        // defaults, a score of 500 is at least the friendly 400 but below the hero 750. A score of
        // -500 is at or below the unfriendly -400 but above the enemy -750.
        thresholdHero = b.comment("Hero threshold (max effects)")
                .defineInRange("hero", 750, 1, 1000);
        thresholdFriendly = b.comment("Friendly threshold")
                .defineInRange("friendly", 400, 1, 999);
        thresholdUnfriendly = b.comment("Unfriendly threshold (negative)")
                .defineInRange("unfriendly", -400, -999, 0);
        thresholdEnemy = b.comment("Enemy threshold (max penalty)")
                .defineInRange("enemy", -750, -1000, 0);
        b.pop();

        b.comment("Trade Modifiers").push("trade");
        // Discounts are capped at 90 percent, while the unfriendly penalty may reach 200. The
        // defaults are 50 for hero, 25 for friendly and a 50 percent increase for unfriendly or
        // enemy.
        discountHeroPercent = b.comment("Trade discount % at hero tier")
                .defineInRange("discountHero", 50, 0, 90);
        discountFriendlyPercent = b.comment("Trade discount % at friendly tier")
                .defineInRange("discountFriendly", 25, 0, 90);
        penaltyUnfriendlyPercent = b.comment("Trade price increase % at unfriendly/enemy tier")
                .defineInRange("penaltyUnfriendly", 50, 0, 200);
        b.pop();

        b.comment("World Settings").push("world");
        villageRadius = b.comment("Radius in blocks around village center to detect events")
                .defineInRange("villageRadius", 64, 16, 256);
        // At one point recovered per this many days, the default 7 brings a score of -20 back to 0
        // in 140 days.
        reputationDecayDays = b.comment("Minecraft days for negative reputation to recover 1 point (0 = no decay)")
                .defineInRange("reputationDecayDays", 7, 0, 100);
        b.pop();

        b.pop(); // reputation
    }
}
