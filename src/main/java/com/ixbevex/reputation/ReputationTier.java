/*
 * Sorts an integer reputation into one of five tiers against thresholds read from the shared
 * config on every call, with hostility and friendliness checks and a formatted label per tier.
 */
package com.ixbevex.reputation;

import com.ixbevex.config.IxbeVexConfig;

public enum ReputationTier {
    HERO,
    FRIENDLY,
    NEUTRAL,
    UNFRIENDLY,
    ENEMY;

    public static ReputationTier of(int reputation) {
        IxbeVexConfig cfg = IxbeVexConfig.INSTANCE;
        // Upper thresholds are tested before lower ones, so if the configured values overlap, HERO
        // and FRIENDLY win over ENEMY and UNFRIENDLY; values between both bands fall to NEUTRAL.
        if (reputation >= cfg.thresholdHero.get())      return HERO;
        if (reputation >= cfg.thresholdFriendly.get())  return FRIENDLY;
        if (reputation <= cfg.thresholdEnemy.get())     return ENEMY;
        if (reputation <= cfg.thresholdUnfriendly.get()) return UNFRIENDLY;
        return NEUTRAL;
    }

    public boolean isHostile() {
        return this == ENEMY;
    }

    public boolean isFriendly() {
        return this == HERO || this == FRIENDLY;
    }

    public String displayName() {
        return switch (this) {
            case HERO      -> "§aVillage Hero§r";
            case FRIENDLY  -> "§2Friendly§r";
            case NEUTRAL   -> "§7Neutral§r";
            case UNFRIENDLY -> "§cUnfriendly§r";
            case ENEMY     -> "§4Village Enemy§r";
        };
    }
}
