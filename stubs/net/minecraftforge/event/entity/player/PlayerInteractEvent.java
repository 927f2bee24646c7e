// Stand-in (stubs/) for Forge 47's PlayerInteractEvent: RightClickBlock, a player's right-click on
// the block at a position.
package net.minecraftforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;

public class PlayerInteractEvent {

    public static class RightClickBlock extends Event {

        private final Player player;
        private final BlockPos pos;

        public RightClickBlock(Player player, BlockPos pos) {
            this.player = player;
            this.pos = pos;
        }

        public Player getEntity() {
            return player;
        }

        public BlockPos getPos() {
            return pos;
        }
    }
}
