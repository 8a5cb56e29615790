// Stand-in for Minecraft's button: bounds, a label, a press action, and a plain look drawn as a fill and a label.
package net.minecraft;

import java.util.function.UnaryOperator;

public class class_4185 {
    /**
     * The default narration: the label as it is.
     */
    protected static final UnaryOperator<class_2561> field_40754 = message -> message;

    private final int x;
    private final int y;
    private final int width;
    private final int height;
    private class_2561 message;
    private final class_4241 onPress;
    private boolean hovered;
    public boolean field_22763 = true;

    /**
     * The narration argument is dropped here; Minecraft's button keeps it for narration.
     */
    protected class_4185(int x, int y, int width, int height, class_2561 message, class_4241 onPress, UnaryOperator<class_2561> narration) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
        this.onPress = onPress;
    }

    public static Builder method_46430(class_2561 message, class_4241 onPress) {
        return new Builder(message, onPress);
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    public class_2561 method_25369() {
        return message;
    }

    public int method_46426() {
        return x;
    }

    public int method_46427() {
        return y;
    }

    public int method_25368() {
        return width;
    }

    public int method_25364() {
        return height;
    }

    public boolean method_49606() {
        return hovered;
    }

    public void press() {
        if (field_22763) {
            onPress.onPress(this);
        }
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        hovered = mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
        method_48579(context, mouseX, mouseY, delta);
    }

    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25294(x, y, x + width, y + height, hovered ? 0xFF8080A0 : 0xFF6F6F6F);
        // The label is drawn white even when the button is inactive, unlike Minecraft, which greys
        // it.
        context.method_27534(class_310.method_1551().field_1772, message, x + width / 2, y + (height - 8) / 2, 0xFFFFFFFF);
    }

    public interface class_4241 {
        void onPress(class_4185 button);
    }

    public static final class Builder {
        private final class_2561 message;
        private final class_4241 onPress;
        private int x;
        private int y;
        /**
         * Width and height default to zero here, where Minecraft's builder starts at 150 by 20.
         */
        private int width;
        private int height;

        private Builder(class_2561 message, class_4241 onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public Builder method_46434(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public class_4185 method_46431() {
            return new class_4185(x, y, width, height, message, onPress, field_40754);
        }
    }
}
