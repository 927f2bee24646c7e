// Stand-in (stubs/) for Forge 47's TradeWithVillagerEvent: a player has traded with a villager.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;

public class TradeWithVillagerEvent extends Event {

    private final Player player;

    public TradeWithVillagerEvent(Player player) {
        this.player = player;
    }

    public Player getEntity() {
        return player;
    }
}
