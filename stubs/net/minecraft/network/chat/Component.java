// Stand-in (stubs/) for Minecraft 1.20.1's Component: a chat text, literal or translatable.
package net.minecraft.network.chat;

public interface Component {

    /** The text as a client shows it, a translatable one in English. */
    String getString();

    /** literal */
    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text, false);
    }

    /** translatable */
    static MutableComponent m_237115_(String key) {
        return new MutableComponent(key, true);
    }
}
