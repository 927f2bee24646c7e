// Stand-in (stubs/) for Minecraft 1.20.1's ServerPlayer: a player on the server; an op may run
// commands of every permission level.
package net.minecraft.server.level;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {

    private final boolean op;

    public ServerPlayer(ServerLevel level, String name, boolean op) {
        super(level, name);
        this.op = op;
    }

    /** sends a chat message */
    public void m_213846_(Component message) {
        show(chat, "", message);
    }

    /** Host side: the source of the commands the player types. */
    public CommandSourceStack createCommandSourceStack() {
        ServerLevel level = (ServerLevel) m_9236_();
        return new CommandSourceStack(level.m_7654_(), level, this, op ? 4 : 0);
    }
}
