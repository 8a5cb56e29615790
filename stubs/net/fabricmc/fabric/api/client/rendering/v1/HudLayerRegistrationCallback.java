// Stand-in for Fabric API's HUD layer callback: the game fires it once with its layered drawer.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;

public interface HudLayerRegistrationCallback {
    Event<HudLayerRegistrationCallback> EVENT = new Event<>();

    void register(LayeredDrawer layeredDrawer);
}
