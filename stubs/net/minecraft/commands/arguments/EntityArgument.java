// Stand-in (stubs/) for Minecraft 1.20.1's EntityArgument: a player named in a command.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;

public class EntityArgument implements ArgumentType<String> {

    /** player: the one-player argument, a name */
    public static EntityArgument m_91466_() {
        return new EntityArgument();
    }

    @Override
    public String parse(String word) {
        return word;
    }

    /** getPlayer: the online player with the argument's name */
    public static ServerPlayer m_91474_(CommandContext<CommandSourceStack> context, String name)
            throws CommandSyntaxException {
        String playerName = context.getArgument(name, String.class);
        return context.getSource().getServer().m_6846_().m_11314_().stream()
                .filter(p -> p.m_7755_().getString().equals(playerName))
                .findFirst()
                .orElseThrow(() -> new CommandSyntaxException("No player was found"));
    }
}
