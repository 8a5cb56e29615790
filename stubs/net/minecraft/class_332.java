// Stand-in for Minecraft's draw context: renders nothing and records each call as one line of text.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class class_332 {
    public final List<String> calls = new ArrayList<>();

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        calls.add(String.format("fill %d %d %d %d #%08X", x1, y1, x2, y2, color));
    }

    public void method_27534(TextRenderer textRenderer, class_2561 text, int centerX, int y, int color) {
        method_25303(textRenderer, text.toString(), centerX - textRenderer.method_1727(text.toString()) / 2, y, color);
    }

    public void method_25303(TextRenderer textRenderer, String text, int x, int y, int color) {
        calls.add(String.format("text %d %d #%08X %s", x, y, color, text));
    }

    /**
     * Fixed 480 by 270, where Minecraft returns the current scaled window size.
     */
    public int method_51421() {
        return class_310.WIDTH;
    }

    public int method_51443() {
        return class_310.HEIGHT;
    }
}
