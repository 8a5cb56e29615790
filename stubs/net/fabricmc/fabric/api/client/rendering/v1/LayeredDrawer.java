// Stand-in for the game's layered HUD drawer: keeps the attached layers in order and draws them each frame.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.TickCounter;
import net.minecraft.class_2960;
import net.minecraft.class_332;

public final class LayeredDrawer {
    public final List<class_2960> ids = new ArrayList<>();
    private final List<Layer> layers = new ArrayList<>();

    public void attachLayerAfter(class_2960 before, class_2960 id, Layer layer) {
        ids.add(id);
        layers.add(layer);
    }

    public void render(class_332 context, TickCounter tickCounter) {
        for (Layer layer : layers) {
            layer.render(context, tickCounter);
        }
    }

    public interface Layer {
        void render(class_332 context, TickCounter tickCounter);
    }
}
