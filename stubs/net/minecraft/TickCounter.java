// Stand-in for Minecraft's render tick counter, handed to each HUD layer.
package net.minecraft;

public final class TickCounter {
}
