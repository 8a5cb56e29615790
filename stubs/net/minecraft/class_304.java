// Stand-in for Minecraft's key binding: counts the presses of its key that the mod has not taken yet.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
    /**
     * The game's list of bindings, which key presses reach.
     */
    public static final List<class_304> ALL = new ArrayList<>();

    public final String translationKey;
    public final int keyCode;
    public final String category;
    private int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int keyCode, String category) {
        this.translationKey = translationKey;
        this.keyCode = keyCode;
        this.category = category;
    }

    static void press(int keyCode) {
        for (class_304 binding : ALL) {
            if (binding.keyCode == keyCode) {
                binding.timesPressed++;
            }
        }
    }

    public boolean method_1436() {
        if (timesPressed == 0) {
            return false;
        }
        timesPressed--;
        return true;
    }
}
