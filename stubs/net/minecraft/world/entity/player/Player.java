// Stand-in (stubs/) for Minecraft 1.20.1's Player: it keeps what it is shown (chat, action bar) and
// the items it gets, and shows each on the console as a client would.
package net.minecraft.world.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {

    private final String name;
    /** Host side: what the player has read in chat and on the action bar, and the items it got. */
    public final List<String> chat = new ArrayList<>();
    public final List<String> actionBar = new ArrayList<>();
    public final List<ItemStack> inventory = new ArrayList<>();

    /** The UUID comes from the name, as on a server in offline mode, so it is the same after a restart. */
    public Player(Level level, String name) {
        super(level, UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
        this.name = name;
    }

    @Override
    public Component m_7755_() {
        return Component.m_237113_(name);
    }

    /** shows a message in chat, or on the action bar */
    public void m_5661_(Component message, boolean actionBar) {
        show(actionBar ? this.actionBar : chat, actionBar ? " (action bar)" : "", message);
    }

    /** adds the stack to the inventory */
    public boolean m_36356_(ItemStack stack) {
        inventory.add(stack);
        System.out.println("[" + name + " gets] " + stack);
        return true;
    }

    protected void show(List<String> kept, String where, Component message) {
        String text = ChatFormatting.stripFormatting(message.getString());
        kept.add(text);
        System.out.println("[" + name + where + "] " + text);
    }
}
