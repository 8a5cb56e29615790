// Stand-in for Minecraft's screen: a size, a text renderer and a list of buttons.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps added widgets in a list that rendering draws in order; closing sets the client's screen to
 * null.
 */
public abstract class class_437 {
    public final List<class_4185> children = new ArrayList<>();
    public int field_22789;
    public int field_22790;
    protected TextRenderer field_22793;

    protected class_437(class_2561 title) {
    }

    protected void method_25426() {
    }

    protected void method_37067() {
        children.clear();
    }

    protected void method_37063(class_4185 widget) {
        children.add(widget);
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_4185 child : children) {
            child.method_25394(context, mouseX, mouseY, delta);
        }
    }

    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25294(0, 0, field_22789, field_22790, 0xFF202020);
    }

    public void method_25419() {
        class_310.method_1551().method_1507(null);
    }
}
