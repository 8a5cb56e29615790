/*
 * Checks the mod as it starts with no settings file and no other mods: its key bindings and HUD
 * layer, the defaults it writes, F8 and F9 handling, and the overlay's default lines and hiding
 * rules. One client serves the whole class, so bindings, listeners, the open screen and the config
 * file carry from test to test, and each test that draws joins the world again.
 */
package pl.solmelia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.HudLayerRegistrationCallback;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_437;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;
import pl.solmelia.gui.SolmeLiaScreen;

/**
 * No saved settings and no other mods. Each test leaves the settings at their defaults.
 */
class DefaultsTest {
    private static class_310 client;

    @BeforeAll
    static void start() throws Exception {
        // Started once per class, because each start runs the mod's initializer again and would
        // grow the static binding and listener lists that the first test counts.
        client = TestGame.start(null);
    }

    @Test
    void loadRegistersTwoKeysAndOneHudLayerAndWritesDefaults() throws Exception {
        assertEquals(2, class_304.ALL.size());
        assertEquals(GLFW.GLFW_KEY_F8, class_304.ALL.get(0).keyCode);
        assertEquals(GLFW.GLFW_KEY_F9, class_304.ALL.get(1).keyCode);
        assertTrue(class_304.ALL.stream().allMatch(binding -> binding.category.equals("key.category.solmelia")));

        assertEquals("[solmelia:performance_overlay]", client.hud.ids.toString());
        // Opening and closing the settings screen must not register a second HUD listener.
        client.method_1507(new SolmeLiaScreen(null));
        client.method_1507(null);
        assertEquals(1, HudLayerRegistrationCallback.EVENT.listeners().size());

        // start deleted the file, so these values can only come from the defaults the mod wrote
        // while loading.
        assertEquals("true", TestGame.saved().getProperty("hudEnabled"));
        assertEquals("false", TestGame.saved().getProperty("gpu"));
        assertEquals("0", TestGame.saved().getProperty("position"));
    }

    @Test
    void f8OpensSettingsOverTheOpenScreenAndDoneSavesAndGoesBack() throws Exception {
        class_437 parent = new class_437(class_2561.method_43470("Options")) { };
        client.method_1507(parent);
        client.press(GLFW.GLFW_KEY_F8);
        // A press only raises the binding's count; the mod acts in its end-of-tick listener, so
        // nothing changes until tick runs.
        client.tick();
        assertInstanceOf(SolmeLiaScreen.class, client.field_1755);

        // Deleting the file first shows that Done itself writes it.
        Files.delete(TestGame.CONFIG);
        assertTrue(client.click("Done"));
        assertSame(parent, client.field_1755);
        assertTrue(Files.exists(TestGame.CONFIG));
        // Closes the screen, since frame draws any open screen after the HUD and would add calls
        // to later tests.
        client.method_1507(null);
    }

    @Test
    void f9TogglesHudOncePerPress() throws Exception {
        client.joinWorld(0, 64, 0, 0, 0);
        client.press(GLFW.GLFW_KEY_F9);
        client.tick();
        assertEquals(List.of(), client.frame());
        assertEquals("false", TestGame.saved().getProperty("hudEnabled"));

        // Two presses before one tick toggle twice, off to on to off, so the mod takes every
        // counted press in a tick, not just one.
        client.press(GLFW.GLFW_KEY_F9);
        client.press(GLFW.GLFW_KEY_F9);
        client.tick();
        assertEquals(List.of(), client.frame());

        client.press(GLFW.GLFW_KEY_F9);
        client.tick();
        assertEquals("true", TestGame.saved().getProperty("hudEnabled"));
        assertTrue(client.frame().size() > 0);
    }

    @Test
    void overlayDrawsDefaultLinesInABoxAtTopLeft() {
        // Velocity 0.3 and 0.4 per tick is 0.5 blocks a tick horizontally, which the expected
        // 10.00 b/s matches at 20 ticks a second.
        client.joinWorld(10.5, 64, -3.2, 0.3, 0.4);
        client.ping(42);
        List<String> calls = client.frame();
        assertEquals(6, calls.size());
        // The box's right edge follows the widest line, and the FPS, RAM and CPU values vary,
        // hence the pattern; the lines sit 11 px apart from y 8.
        assertTrue(calls.get(0).matches("fill 4 4 \\d+ 66 #90000000"), calls.get(0));
        assertTrue(calls.get(1).startsWith("text 8 8 #00FFFFFF FPS: "));
        assertEquals("text 8 19 #00FFFFFF Ping: 42 ms", calls.get(2));
        assertTrue(calls.get(3).startsWith("text 8 30 #00FFFFFF RAM: "));
        assertTrue(calls.get(4).startsWith("text 8 41 #00FFFFFF CPU: "));
        assertEquals("text 8 52 #00FFFFFF Speed: 10.00 b/s", calls.get(5));
    }

    @Test
    void overlayHidesWhileF3ShowsAndWithoutPlayerOrWorld() {
        client.joinWorld(0, 64, 0, 0, 0);
        // F3 flips the debug screen directly rather than a binding, so no tick is needed.
        client.press(GLFW.GLFW_KEY_F3);
        assertEquals(List.of(), client.frame());
        client.press(GLFW.GLFW_KEY_F3);
        assertTrue(client.frame().size() > 0);

        client.field_1687 = null;
        assertEquals(List.of(), client.frame());
        client.joinWorld(0, 64, 0, 0, 0);
        client.field_1724 = null;
        assertEquals(List.of(), client.frame());
    }

    @Test
    void pingIsZeroWithNoEntryOrNegativeLatency() {
        client.joinWorld(0, 64, 0, 0, 0);
        // joinWorld makes a new, empty player list, so there is no entry for the player.
        assertTrue(client.frame().contains("text 8 19 #00FFFFFF Ping: 0 ms"));
        client.ping(-5);
        assertTrue(client.frame().contains("text 8 19 #00FFFFFF Ping: 0 ms"));
    }
}
