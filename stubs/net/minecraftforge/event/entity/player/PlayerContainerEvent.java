// Stand-in (stubs/) for Forge 47's PlayerContainerEvent: Open, a player has opened a menu.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraftforge.eventbus.api.Event;

public class PlayerContainerEvent {

    public static class Open extends Event {

        private final Player player;
        private final AbstractContainerMenu container;

        public Open(Player player, AbstractContainerMenu container) {
            this.player = player;
            this.container = container;
        }

        public Player getEntity() {
            return player;
        }

        public AbstractContainerMenu getContainer() {
            return container;
        }
    }
}
