// Stand-in for the Minecraft client: plays the game's part for the mod's calls (keys and ticks, the open
// screen, the player and world, the F3 debug screen, the HUD and the frames), with no rendering.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudLayerRegistrationCallback;
import net.fabricmc.fabric.api.client.rendering.v1.LayeredDrawer;
import org.lwjgl.glfw.GLFW;

public class class_310 {
    /**
     * The scaled window's size.
     */
    public static final int WIDTH = 480;
    public static final int HEIGHT = 270;

    private static class_310 instance;

    public class_437 field_1755;
    public ClientPlayer field_1724;
    public Object field_1687;
    public final TextRenderer field_1772 = new TextRenderer();
    public final LayeredDrawer hud = new LayeredDrawer();
    private final DebugScreen debugScreen = new DebugScreen();
    private NetworkHandler networkHandler;
    private final ArrayDeque<Long> frameTimes = new ArrayDeque<>();
    private int mouseX;
    private int mouseY;

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) {
            screen.field_22789 = WIDTH;
            screen.field_22790 = HEIGHT;
            screen.field_22793 = field_1772;
            screen.method_25426();
        }
    }

    public DebugScreen method_53526() {
        return debugScreen;
    }

    public int method_47599() {
        return frameTimes.size();
    }

    public NetworkHandler method_1562() {
        return networkHandler;
    }

    /**
     * F3 shows or hides the debug screen; any other key reaches the key bindings.
     */
    public void press(int keyCode) {
        if (keyCode == GLFW.GLFW_KEY_F3) {
            debugScreen.shown = !debugScreen.shown;
        } else {
            class_304.press(keyCode);
        }
    }

    public void tick() {
        for (ClientTickEvents.EndTick listener : ClientTickEvents.END_CLIENT_TICK.listeners()) {
            listener.onEndTick(this);
        }
    }

    public void registerHud() {
        for (HudLayerRegistrationCallback callback : HudLayerRegistrationCallback.EVENT.listeners()) {
            callback.register(hud);
        }
    }

    /**
     * Draws every HUD layer and then the open screen, and returns the recorded calls.
     */
    public List<String> frame() {
        long now = System.nanoTime();
        frameTimes.add(now);
        while (now - frameTimes.peek() >= 1_000_000_000L) {
            frameTimes.poll();
        }
        class_332 context = new class_332();
        hud.render(context, new TickCounter());
        if (field_1755 != null) {
            field_1755.method_25394(context, mouseX, mouseY, 0.0F);
        }
        return context.calls;
    }

    /**
     * Moves the mouse over the open screen's first button whose label starts with the text, and presses it.
     */
    public boolean click(String label) {
        if (field_1755 != null) {
            for (class_4185 button : field_1755.children) {
                if (button.method_25369().toString().startsWith(label)) {
                    mouseX = button.method_46426() + button.method_25368() / 2;
                    mouseY = button.method_46427() + button.method_25364() / 2;
                    button.press();
                    return true;
                }
            }
        }
        return false;
    }

    public void joinWorld(double x, double y, double z, double velocityX, double velocityZ) {
        field_1724 = new ClientPlayer(x, y, z, velocityX, velocityZ);
        field_1687 = new Object();
        networkHandler = new NetworkHandler();
    }

    /**
     * Sets this player's latency in the player list.
     */
    public void ping(int latency) {
        networkHandler.playerList.put(field_1724.method_5667(), new class_640(latency));
    }

    public static final class DebugScreen {
        private boolean shown;

        public boolean method_53536() {
            return shown;
        }
    }

    /**
     * The player list by UUID.
     */
    public static final class NetworkHandler {
        private final Map<UUID, class_640> playerList = new HashMap<>();

        public class_640 method_2871(UUID uuid) {
            return playerList.get(uuid);
        }
    }
}
