// Stand-in (stubs/) for Forge 47's BlockEvent: BreakEvent, a player is breaking the block at a position.
package net.minecraftforge.event.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.eventbus.api.Event;

public class BlockEvent {

    /**
     * Extends Event directly in this stub; in Forge it extends BlockEvent and can be cancelled.
     */
    public static class BreakEvent extends Event {

        private final BlockPos pos;
        private final BlockState state;
        private final Player player;

        public BreakEvent(BlockPos pos, BlockState state, Player player) {
            this.pos = pos;
            this.state = state;
            this.player = player;
        }

        public Player getPlayer() {
            return player;
        }

        public BlockPos getPos() {
            return pos;
        }

        public BlockState getState() {
            return state;
        }
    }
}
