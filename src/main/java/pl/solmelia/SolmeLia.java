/*
 * Client entry point that prints a startup banner, makes sure the performance HUD layer is
 * registered, and binds two keys whose state is polled at the end of every client tick. The
 * settings key opens SolmeLiaScreen over the current screen, and the HUD key flips and saves the
 * overlay's visibility through SolmeLiaScreen's shared static state.
 */
package pl.solmelia;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_3675;
import org.lwjgl.glfw.GLFW;

import pl.solmelia.gui.SolmeLiaScreen;

public final class SolmeLia implements ClientModInitializer {
    public static final String MOD_ID = "solmelia";
    public static final String MOD_NAME = "SolmeLia";
    public static final String VERSION = "0.3.1";

    /**
     * Assigned once by registerKeys and read only by the tick listener it installs.
     */
    private static class_304 openSettingsKey;
    private static class_304 toggleHudKey;

    @Override
    public void onInitializeClient() {
        System.out.println("==========================================");
        System.out.println("        SolmeLia v" + VERSION);
        System.out.println("        Minecraft 1.21.4 Fabric");
        System.out.println("==========================================");

        // Registration loads the saved display settings first, so they are in place before any key
        // handler can run.
        SolmeLiaScreen.ensureHudRegistered();
        registerKeys();

        System.out.println("[SolmeLia] HUD layer: enabled.");
        System.out.println("[SolmeLia] F3 auto-hide: enabled.");
        System.out.println("[SolmeLia] Sodium detected: " + SolmeLiaScreen.isSodiumLoaded());
        System.out.println("[SolmeLia] Iris detected: " + SolmeLiaScreen.isIrisLoaded());
        System.out.println("[SolmeLia] Compatibility mode: no Sodium/Iris screen mixins.");
        System.out.println("[SolmeLia] READY!");
        System.out.println("==========================================");
    }

    /**
     * Both bindings share the "key.category.solmelia" category and default to F8 (settings) and
     * F9 (HUD toggle).
     */
    private static void registerKeys() {
        openSettingsKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.solmelia.open_settings",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_F8,
                "key.category.solmelia"
        ));

        toggleHudKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.solmelia.toggle_hud",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_F9,
                "key.category.solmelia"
        ));

        // Each tick calls method_1436 until it returns false and runs the body once per true
        // result.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            while (openSettingsKey.method_1436()) {
                // The current screen, field_1755, becomes the parent, so closing the settings
                // screen returns to it.
                client.method_1507(new SolmeLiaScreen(client.field_1755));
            }

            while (toggleHudKey.method_1436()) {
                SolmeLiaScreen.toggleHud();
            }
        });
    }
}
