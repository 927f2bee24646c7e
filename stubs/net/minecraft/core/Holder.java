// Stand-in (stubs/) for Minecraft 1.20.1's Holder: a registered value known by its key.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public class Holder<T> {

    private final ResourceKey<T> key;

    public Holder(ResourceKey<T> key) {
        this.key = key;
    }

    /** Whether this holder is the value registered under the key. */
    public boolean m_203565_(ResourceKey<T> other) {
        return key.equals(other);
    }
}
