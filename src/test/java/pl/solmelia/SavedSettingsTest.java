/*
 * Starts from a saved file that turns FPS, RAM and CPU off, GPU on and sets position 7, then
 * checks the first frame.
 */
package pl.solmelia;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.minecraft.class_310;
import net.minecraft.class_4494;
import org.junit.jupiter.api.Test;

class SavedSettingsTest {
    @Test
    void savedValuesApplyAtStartAndPositionIsClamped() throws Exception {
        class_4494.renderer = "NVIDIA GeForce RTX 4090 Laptop GPU/PCIe/SSE2 with extras";
        class_310 client = TestGame.start("fps=false\nram=false\ncpu=false\ngpu=true\nposition=7\n");
        client.joinWorld(0, 64, 0, 0, 0);

        // Ping and Speed keep their defaults; GPU is cut to 39 characters plus "...", and 7 is bottom right.
        List<String> calls = client.frame();
        // The widest line is 47 characters, 282 px at 6 px each; 4 px padding per side gives 290,
        // so the box spans 186 to 476.
        assertEquals(List.of("fill 186 226 476 266 #90000000",
                "text 190 230 #00FFFFFF Ping: 0 ms",
                "text 190 241 #00FFFFFF GPU: NVIDIA GeForce RTX 4090 Laptop GPU/PCIe...",
                "text 190 252 #00FFFFFF Speed: 0.00 b/s"), calls);
    }
}
