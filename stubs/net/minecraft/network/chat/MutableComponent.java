// Stand-in (stubs/) for Minecraft 1.20.1's MutableComponent: a Component whose style can be set.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {

    private final String textOrKey;
    private final boolean translatable;

    MutableComponent(String textOrKey, boolean translatable) {
        this.textOrKey = textOrKey;
        this.translatable = translatable;
    }

    /** withStyle; the console this stand-in shows messages on has no colours. */
    public MutableComponent m_130940_(ChatFormatting formatting) {
        return this;
    }

    @Override
    public String getString() {
        return translatable ? Language.getOrDefault(textOrKey) : textOrKey;
    }
}
