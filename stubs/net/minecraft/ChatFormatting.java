// Stand-in (stubs/) for Minecraft 1.20.1's ChatFormatting: the colours the mod gives its messages.
package net.minecraft;

public enum ChatFormatting {
    GREEN, RED;

    /** Host side: the text without its § formatting codes, as a client shows it. */
    public static String stripFormatting(String text) {
        return text.replaceAll("§.", "");
    }
}
