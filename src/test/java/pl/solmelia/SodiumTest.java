/*
 * Starts with sodium and iris marked loaded and an unreadable position, then checks the overlay
 * falls back to top left and the settings screen shows the detection note and flat buttons.
 */
package pl.solmelia;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.class_310;
import org.junit.jupiter.api.Test;
import pl.solmelia.gui.SolmeLiaScreen;

class SodiumTest {
    @Test
    void sodiumAndIrisGiveFlatButtonsAndSayIrisAndBadPositionIsTopLeft() throws Exception {
        class_310 client = TestGame.start("position=abc\n", "sodium", "iris");
        client.joinWorld(0, 64, 0, 0, 0);
        assertTrue(client.frame().get(0).startsWith("fill 4 4 "));

        client.method_1507(new SolmeLiaScreen(null));
        List<String> calls = client.frame();
        // The note is 49 characters, 294 px, centred on 240, half the 480 px width: 240 - 147 =
        // 93.
        assertTrue(calls.contains("text 93 41 #FF8EC07C Sodium + Iris detected - adaptive dark UI enabled"), calls.toString());
        // The FPS button's frame and fill: the flat style, first row at y 62.
        assertTrue(calls.contains("fill 80 62 235 82 #FF363B40"), calls.toString());
        assertTrue(calls.contains("fill 81 63 234 81 #FF272B2F"), calls.toString());
    }
}
