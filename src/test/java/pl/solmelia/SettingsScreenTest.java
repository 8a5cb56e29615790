/*
 * Drives the settings screen through the stub client's click and reads the result three ways:
 * button labels, the saved properties file and the HUD frame. One client, player and world serve
 * every test, and a fresh SolmeLiaScreen opens before each; settings saved by one test remain for
 * the next, so choose drives a toggle to a wanted label instead of clicking it a fixed number of
 * times.
 */
package pl.solmelia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Locale;
import java.util.Properties;

import net.minecraft.class_310;
import net.minecraft.class_4185;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import pl.solmelia.gui.SolmeLiaScreen;

/**
 * Drives the settings screen's buttons; each test sets the toggles it needs first.
 */
class SettingsScreenTest {
    /**
     * Labels of the eight line toggles; lowercased, each is also its property key, such as fps or
     * clock.
     */
    private static final List<String> LINES = List.of("FPS", "Ping", "RAM", "CPU", "GPU", "XYZ", "Speed", "Clock");
    private static class_310 client;

    @BeforeAll
    static void start() throws Exception {
        client = TestGame.start(null);
        // This position and velocity give the XYZ value 10.5 / 64.0 / -3.2 and the 10.00 b/s Speed
        // that later tests expect.
        client.joinWorld(10.5, 64, -3.2, 0.3, 0.4);
    }

    @BeforeEach
    void openScreen() {
        client.method_1507(new SolmeLiaScreen(null));
    }

    /**
     * Prefix match over the open screen's buttons, returning the first full label found; a missing
     * button fails the test with the prefix.
     */
    private static String label(String start) {
        for (class_4185 button : client.field_1755.children) {
            if (button.method_25369().toString().startsWith(start)) {
                return button.method_25369().toString();
            }
        }
        throw new AssertionError("no button " + start);
    }

    /**
     * Clicks the button named before the colon until its label equals wanted; four tries cover the
     * four corners, so from Top Left, Position: Bottom Right takes three clicks.
     */
    private static void choose(String wanted) {
        String start = wanted.substring(0, wanted.indexOf(':'));
        for (int i = 0; i < 4 && !label(start).equals(wanted); i++) {
            client.click(start);
        }
        assertEquals(wanted, label(start));
    }

    private static List<String> overlay() {
        // The screen is closed first because frame draws any open screen after the HUD.
        client.method_1507(null);
        return client.frame();
    }

    @Test
    void toggleSavesAtOnceAndPositionCycles() throws Exception {
        choose("FPS: ON");
        client.click("FPS");
        assertEquals("FPS: OFF", label("FPS"));
        // Read straight from the file after one click: a toggle saves without Done.
        assertEquals("false", TestGame.saved().getProperty("fps"));

        choose("Position: Top Left");
        for (String corner : List.of("Top Right", "Bottom Left", "Bottom Right", "Top Left")) {
            client.click("Position");
            assertEquals("Position: " + corner, label("Position"));
        }
    }

    @Test
    void enableAllTurnsLinesAndHudOnAndDisableAllLeavesHud() throws Exception {
        choose("HUD: OFF");
        client.click("Enable All");
        Properties saved = TestGame.saved();
        for (String line : LINES) {
            assertEquals(line + ": ON", label(line));
            assertEquals("true", saved.getProperty(line.toLowerCase(Locale.ROOT)));
        }
        assertEquals("HUD: ON", label("HUD"));

        client.click("Disable All");
        for (String line : LINES) {
            assertEquals(line + ": OFF", label(line));
        }
        assertEquals("HUD: ON", label("HUD"));
        assertEquals("true", TestGame.saved().getProperty("hudEnabled"));
        // With every line off the overlay draws nothing, box included, although the HUD is on.
        assertEquals(List.of(), overlay());
    }

    @Test
    void overlayPlacementCompactModeAndBackground() {
        client.click("Disable All");
        choose("Speed: ON");
        choose("Compact: OFF");
        choose("Background: ON");
        choose("Position: Bottom Right");
        // "Speed: 10.00 b/s" is 96 px wide: a 104 x 18 box 4 px from the right and bottom edges.
        assertEquals(List.of("fill 372 248 476 266 #90000000", "text 376 252 #00FFFFFF Speed: 10.00 b/s"), overlay());

        openScreen();
        choose("CPU: ON");
        // Compact moves text from 8, 8 and 19 to 7, 7 and 17: 3 px padding and a 10 px step
        // instead of 4 and 11; CPU still precedes Speed though chosen after it.
        choose("Compact: ON");
        choose("Position: Top Left");
        List<String> calls = overlay();
        assertTrue(calls.get(0).startsWith("fill 4 4 "), calls.get(0));
        assertTrue(calls.get(1).startsWith("text 7 7 #00FFFFFF CPU: "), calls.get(1));
        assertTrue(calls.get(2).startsWith("text 7 17 #00FFFFFF Speed: "), calls.get(2));

        openScreen();
        choose("Background: OFF");
        assertTrue(overlay().stream().noneMatch(call -> call.startsWith("fill")));
    }

    @Test
    void lineValuesIgnoreDefaultLocaleAndBlankGpuIsUnknown() {
        client.click("Disable All");
        choose("GPU: ON");
        choose("XYZ: ON");
        choose("Speed: ON");
        Locale locale = Locale.getDefault();
        // German formatting uses decimal commas, so the points expected below show the values
        // ignore the default locale; finally restores it for later tests.
        Locale.setDefault(Locale.GERMANY);
        try {
            List<String> calls = overlay();
            assertTrue(calls.contains("text 8 8 #00FFFFFF GPU: Unknown"), calls.toString());
            assertTrue(calls.contains("text 8 19 #00FFFFFF XYZ: 10.5 / 64.0 / -3.2"), calls.toString());
            assertTrue(calls.contains("text 8 30 #00FFFFFF Speed: 10.00 b/s"), calls.toString());
        } finally {
            Locale.setDefault(locale);
        }
    }
}
