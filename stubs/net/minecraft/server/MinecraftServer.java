// Stand-in (stubs/) for Minecraft 1.20.1's MinecraftServer: one overworld, the players that join,
// the commands, and a loop the host advances one tick at a time. Its game folder holds config/ and
// the world's data/; the console's output is shown and kept.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.server.ServerLifecycleHooks;

public class MinecraftServer {

    private final ServerLevel overworld;
    private final PlayerList playerList = new PlayerList();
    private final Commands commands = new Commands();
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    private int tickCount;
    /** Host side: what the console has been told. */
    public final List<String> console = new ArrayList<>();

    public MinecraftServer(Path gameDir) {
        this.overworld = new ServerLevel(this, gameDir.resolve("world").resolve("data"));
    }

    /** Host side: the server runs; mods register their commands. */
    public void start() {
        ServerLifecycleHooks.setCurrentServer(this);
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands.getDispatcher()));
    }

    /** Host side: writes the saved data that changed. */
    public void save() {
        overworld.m_8895_().save();
    }

    /** Host side: saves and stops. */
    public void stop() {
        save();
        ServerLifecycleHooks.setCurrentServer(null);
    }

    /** Host side: a player joins in the overworld at a position; an op has every permission level. */
    public ServerPlayer join(String name, boolean op, BlockPos pos) {
        ServerPlayer player = new ServerPlayer(overworld, name, op);
        playerList.add(player);
        return overworld.addFreshEntity(player, pos);
    }

    /**
     * Host side: one tick. The tick count and the day time move, ServerTickEvent is posted at START
     * and END, then the tasks given to execute() run.
     */
    public void tick() {
        tickCount++;
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
        overworld.setDayTime(overworld.m_46468_() + 1);
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
    }

    /** Host side. */
    public Commands getCommands() {
        return commands;
    }

    /** Host side: the console's command source, with every permission level and no player. */
    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(this, overworld, null, 4);
    }

    /** Host side: shows a message on the console. */
    public void sendSystemMessage(Component message) {
        String text = ChatFormatting.stripFormatting(message.getString());
        console.add(text);
        System.out.println("[Server] " + text);
    }

    /** the overworld */
    public ServerLevel m_129783_() {
        return overworld;
    }

    /** all levels */
    public Iterable<ServerLevel> m_129785_() {
        return List.of(overworld);
    }

    /** the player list */
    public PlayerList m_6846_() {
        return playerList;
    }

    /** the tick count */
    public int m_129921_() {
        return tickCount;
    }

    /** runs the task later, on the server's loop */
    public void execute(Runnable task) {
        tasks.add(task);
    }
}
