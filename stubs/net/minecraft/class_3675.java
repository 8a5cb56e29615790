// Stand-in for Minecraft's input utilities: the input types a key binding can use.
package net.minecraft;

public final class class_3675 {
    public enum class_307 {
        field_1668
    }
}
