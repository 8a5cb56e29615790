// Stand-in for Minecraft's GL device info: the GPU's renderer name, which the launcher gives.
package net.minecraft;

public final class class_4494 {
    public static String renderer = "";

    public static String method_22090() {
        return renderer;
    }
}
