package com.ixbevex.event;

import com.ixbevex.VillageReputationMod;
import com.ixbevex.data.VillageReputationSavedData;
import com.ixbevex.reputation.ReputationTier;
import com.ixbevex.reputation.VillageKey;
import com.ixbevex.util.VillageLocator;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.inventory.MerchantMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraftforge.event.entity.player.PlayerContainerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Applies reputation-based trade pricing when a player opens a MerchantMenu.
 *
 * The trader is read from the menu via reflection, and each of its offers is
 * replaced with a repriced copy based on the player's reputation tier in the
 * trader's village. When the menu closes, the trader's own first-cost counts are put back.
 */
@Mod.EventBusSubscriber(modid = VillageReputationMod.MOD_ID,
                        bus     = Mod.EventBusSubscriber.Bus.FORGE)
public class TradePricingEventHandler {

    /** The first-cost counts of the trader's offers before repricing, by the open menu. */
    private static final Map<MerchantMenu, int[]> baseCounts = new WeakHashMap<>();

    @SubscribeEvent
    public static void onMerchantContainerOpen(PlayerContainerEvent.Open event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (!(player.m_9236_() instanceof ServerLevel level)) return;
        if (!(event.getContainer() instanceof MerchantMenu merchantMenu)) return;

        // Find the trader entity
        AbstractVillager merchant = extractMerchant(merchantMenu);
        // If no trader can be found, pricing is left alone.
        if (merchant == null) return;

        // Reputation is taken from the village near the trader, not near the player.
        Optional<VillageKey> village = VillageLocator.findVillageNear(level, merchant.m_20183_());
        if (village.isEmpty()) return;

        VillageReputationSavedData data = VillageReputationSavedData.getOrCreate(level);
        int rep = data.getReputation(player.m_20148_(), village.get());
        ReputationTier tier = ReputationTier.of(rep);

        // Neutral players see the trader's prices unchanged.
        if (tier == ReputationTier.NEUTRAL) return; // no pricing change

        // Replace each offer with a repriced MerchantOffer instance.
        MerchantOffers offers = merchant.m_6616_();
        if (offers == null) return;

        // Offers are replaced in the list returned by the trader, so later reads of that list see
        // the repriced copies until the menu closes and their base counts are put back.
        int[] counts = new int[offers.size()];
        for (int i = 0; i < counts.length; i++) counts[i] = offers.get(i).m_45352_().m_41613_();
        baseCounts.put(merchantMenu, counts);
        for (int i = 0; i < offers.size(); i++) {
            MerchantOffer original = offers.get(i);

            // ENEMY tier: block advanced trades — set firstCost to 64 on all offers past index 1
            if (tier == ReputationTier.ENEMY && i > 1) {
                ItemStack blockedCost = original.m_45352_().m_41777_();
                blockedCost.m_41764_(64);
                offers.set(i, new MerchantOffer(
                        blockedCost,
                        original.m_45364_().m_41619_() ? ItemStack.f_41583_
                                : original.m_45364_().m_41777_(),
                        original.m_45368_().m_41777_(),
                        original.m_45371_(),
                        original.m_45373_(),
                        original.m_45379_(),
                        original.m_45378_(),
                        original.m_45375_()));
                continue;
            }

            offers.set(i, ReputationEventHandler.applyTradePricing(original, tier));
        }

        VillageReputationMod.LOGGER.debug(
                "[VillageReputation] Applied {} pricing for {} at {}",
                tier, player.m_7755_().getString(), village.get());
    }

    /**
     * Puts back the first-cost counts the trader's offers had before the menu repriced them, so the
     * prices neither carry over to the next player nor compound. The repriced copies stay, keeping
     * their uses.
     */
    @SubscribeEvent
    public static void onMerchantContainerClose(PlayerContainerEvent.Close event) {
        if (!(event.getContainer() instanceof MerchantMenu merchantMenu)) return;
        int[] counts = baseCounts.remove(merchantMenu);
        if (counts == null) return;
        MerchantOffers offers = extractMerchant(merchantMenu).m_6616_();
        for (int i = 0; i < counts.length; i++) {
            offers.get(i).m_45352_().m_41764_(counts[i]);
        }
    }

    /** Extracts the AbstractVillager from a MerchantMenu via reflection. */
    private static AbstractVillager extractMerchant(MerchantMenu menu) {
        try {
            // The field is looked up by name first. If it is absent the code falls through
            // silently; other reflection errors are logged at debug before also falling through.
            Field field = MerchantMenu.class.getDeclaredField("trader");
            field.setAccessible(true);
            Object obj = field.get(menu);
            if (obj instanceof AbstractVillager av) return av;
        } catch (NoSuchFieldException ignored) {
            // Fall back to scanning all fields below
        } catch (Exception e) {
            VillageReputationMod.LOGGER.debug(
                    "[VillageReputation] extractMerchant reflection error: {}", e.getMessage());
        }

        // Fallback: iterate all fields looking for AbstractVillager
        for (Field field : MerchantMenu.class.getDeclaredFields()) {
            try {
                field.setAccessible(true);
                Object val = field.get(menu);
                if (val instanceof AbstractVillager av) return av;
            } catch (Exception ignored) {}
        }
        return null;
    }
}
