// Stand-in for Minecraft's text renderer: a fixed width per character.
package net.minecraft;

public final class TextRenderer {
    public int method_1727(String text) {
        return text.length() * 6;
    }
}
