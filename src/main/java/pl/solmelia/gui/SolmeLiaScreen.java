/*
 * Holds the overlay's display settings in static fields, draws them as a text box on the in-game
 * HUD, and offers a settings screen of toggle buttons that edit those same fields. Settings load
 * lazily from solmelia.properties in the Fabric config directory the first time an entry point
 * needs them, and every button press and the close path write the whole set back. The HUD layer is
 * registered once; each frame renderOverlay builds one line per enabled metric, sizes a box from
 * the widest line and places it in one of four corners. With Sodium loaded, the screen and its
 * buttons use a darker hand-drawn style.
 */
package pl.solmelia.gui;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.lang.management.OperatingSystemMXBean;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

import net.fabricmc.fabric.api.client.rendering.v1.HudLayerRegistrationCallback;
import net.fabricmc.fabric.api.client.rendering.v1.IdentifiedLayer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_4494;
import net.minecraft.class_640;

public final class SolmeLiaScreen extends class_437 {
    /**
     * Screen restored by method_25419 when this one closes.
     */
    private final class_437 parent;

    private static final int BUTTON_WIDTH = 155;
    private static final int BUTTON_HEIGHT = 20;
    private static final int ROW_STEP = 24;

    /**
     * Both flags are read once when the class initializes, so they stay fixed for the session and
     * select every Sodium or vanilla branch below.
     */
    private static final boolean SODIUM_LOADED = FabricLoader.getInstance().isModLoaded("sodium");
    private static final boolean IRIS_LOADED = FabricLoader.getInstance().isModLoaded("iris");
    private static final Path DISPLAY_CONFIG = FabricLoader.getInstance().getConfigDir().resolve("solmelia.properties");

    /**
     * Master switch checked first in renderOverlay; flipped by toggleHud, the HUD button and
     * Enable All, and persisted under the key hudEnabled.
     */
    private static boolean hudEnabled = true;

    /**
     * Defaults apply only when the properties file is absent or lacks a key, because readBoolean
     * keeps the current value for a missing key.
     */
    private static boolean showFPS = true;
    private static boolean showPing = true;
    private static boolean showRAM = true;
    private static boolean showCPU = true;
    private static boolean showGPU = false;
    private static boolean showXYZ = false;
    private static boolean showSpeed = true;
    private static boolean showClock = false;

    private static boolean compactMode = false;
    private static boolean background = true;
    /**
     * Corner index 0 to 3 (top left, top right, bottom left, bottom right); loading clamps it into
     * this range and the position button cycles it modulo 4.
     */
    private static int position = 0;

    /**
     * Guards ensureHudRegistered so the layer callback is added once, although the initializer,
     * the constructor and method_25426 all call it.
     */
    private static boolean hudRegistered = false;
    private static boolean configLoaded = false;
    /**
     * Together with cachedCpuPercent this throttles CPU sampling; the initial -1 forces the first
     * call to take a sample.
     */
    private static long lastCpuUpdate = 0L;
    private static int cachedCpuPercent = -1;
    /**
     * Null until getGpuName first runs; afterwards the looked-up name, or Unknown, is kept for the
     * rest of the session.
     */
    private static String cachedGpuName = null;
    /**
     * Twenty-four-hour hours and minutes, for example 09:05.
     */
    private static final DateTimeFormatter CLOCK_FORMAT = DateTimeFormatter.ofPattern("HH:mm", Locale.ROOT);

    public SolmeLiaScreen(class_437 parent) {
        super(class_2561.method_43470("RLS Display"));
        this.parent = parent;
        ensureHudRegistered();
    }

    public static boolean isSodiumLoaded() {
        return SODIUM_LOADED;
    }

    public static boolean isIrisLoaded() {
        return IRIS_LOADED;
    }

    public static boolean isHudEnabled() {
        ensureConfigLoaded();
        return hudEnabled;
    }

    /**
     * Loading first makes the flip apply to the saved value rather than the field default; the
     * file is then rewritten straight away.
     */
    public static void toggleHud() {
        ensureConfigLoaded();
        hudEnabled = !hudEnabled;
        saveDisplayConfig();
    }

    /**
     * Config loading comes before the early return so every caller gets settings loaded, and
     * synchronized keeps two racing callers from both registering.
     */
    public static synchronized void ensureHudRegistered() {
        ensureConfigLoaded();
        if (hudRegistered) {
            return;
        }

        hudRegistered = true;

        // The layer is attached after the misc overlays and ignores the tick counter, since
        // renderOverlay reads only static state and the client instance.
        HudLayerRegistrationCallback.EVENT.register(layeredDrawer -> layeredDrawer.attachLayerAfter(
                IdentifiedLayer.MISC_OVERLAYS,
                class_2960.method_60655("solmelia", "performance_overlay"),
                (context, tickCounter) -> renderOverlay(context)
        ));

        System.out.println("[SolmeLia] HUD layer registered for Minecraft 1.21.4.");
    }

    /**
     * configLoaded is set after loadDisplayConfig returns, and a read that only logs an
     * IOException still counts as loaded, so loading runs at most once per session.
     */
    private static synchronized void ensureConfigLoaded() {
        if (!configLoaded) {
            loadDisplayConfig();
            configLoaded = true;
        }
    }

    @Override
    protected void method_25426() {
        this.method_37067();
        ensureHudRegistered();

        // Two 155-pixel columns with a 10-pixel gap centred on the screen; at width 480, leftX is
        // 80 and rightX is 245.
        int leftX = this.field_22789 / 2 - BUTTON_WIDTH - 5;
        int rightX = this.field_22789 / 2 + 5;
        // Rows start lower with Sodium, below its 50-pixel header band, and step 24 pixels,
        // leaving 4 pixels between 20-pixel buttons.
        int y = SODIUM_LOADED ? 62 : 58;

        addToggleButton(leftX, y, "FPS", () -> showFPS, value -> showFPS = value);
        addToggleButton(rightX, y, "Ping", () -> showPing, value -> showPing = value);

        y += ROW_STEP;
        addToggleButton(leftX, y, "RAM", () -> showRAM, value -> showRAM = value);
        addToggleButton(rightX, y, "CPU", () -> showCPU, value -> showCPU = value);

        y += ROW_STEP;
        addToggleButton(leftX, y, "GPU", () -> showGPU, value -> showGPU = value);
        addToggleButton(rightX, y, "XYZ", () -> showXYZ, value -> showXYZ = value);

        y += ROW_STEP;
        addToggleButton(leftX, y, "Speed", () -> showSpeed, value -> showSpeed = value);
        addToggleButton(rightX, y, "Clock", () -> showClock, value -> showClock = value);

        y += ROW_STEP;
        this.method_37063(createButton(leftX, y, BUTTON_WIDTH, BUTTON_HEIGHT, positionText(), button -> {
            // Cycles 0, 1, 2, 3, then back to 0; the label is rebuilt from the new value before
            // saving.
            position = (position + 1) % 4;
            button.method_25355(positionText());
            saveDisplayConfig();
        }));

        this.method_37063(createButton(rightX, y, BUTTON_WIDTH, BUTTON_HEIGHT, backgroundText(), button -> {
            background = !background;
            button.method_25355(backgroundText());
            saveDisplayConfig();
        }));

        y += ROW_STEP;
        this.method_37063(createButton(leftX, y, BUTTON_WIDTH, BUTTON_HEIGHT, compactText(), button -> {
            compactMode = !compactMode;
            button.method_25355(compactText());
            saveDisplayConfig();
        }));

        this.method_37063(createButton(rightX, y, BUTTON_WIDTH, BUTTON_HEIGHT, hudEnabledText(), button -> {
            hudEnabled = !hudEnabled;
            button.method_25355(hudEnabledText());
            saveDisplayConfig();
        }));

        y += ROW_STEP;
        this.method_37063(createButton(leftX, y, BUTTON_WIDTH, BUTTON_HEIGHT, class_2561.method_43470("Enable All"), button -> {
            showFPS = true;
            showPing = true;
            showRAM = true;
            showCPU = true;
            showGPU = true;
            showXYZ = true;
            showSpeed = true;
            showClock = true;
            hudEnabled = true;
            saveDisplayConfig();
            // Rerunning method_25426 recreates every button, so the toggle labels, which are read
            // from the fields only at creation, show the new values.
            method_25426();
        }));

        this.method_37063(createButton(rightX, y, BUTTON_WIDTH, BUTTON_HEIGHT, class_2561.method_43470("Disable All"), button -> {
            showFPS = false;
            showPing = false;
            showRAM = false;
            showCPU = false;
            showGPU = false;
            showXYZ = false;
            showSpeed = false;
            showClock = false;
            saveDisplayConfig();
            method_25426();
        }));

        // Centred 30 pixels above the bottom edge; method_25419 saves and returns to the parent.
        this.method_37063(createButton(this.field_22789 / 2 - 100, this.field_22790 - 30, 200, BUTTON_HEIGHT, class_2561.method_43470("Done"), button -> this.method_25419()));
    }

    /**
     * The getter is read again at click time rather than captured, so the label always flips from
     * the field's current value; each click saves the whole config.
     */
    private void addToggleButton(int x, int y, String name, BooleanGetter getter, BooleanSetter setter) {
        this.method_37063(createButton(x, y, BUTTON_WIDTH, BUTTON_HEIGHT, toggleText(name, getter.get()), button -> {
            boolean newValue = !getter.get();
            setter.set(newValue);
            button.method_25355(toggleText(name, newValue));
            saveDisplayConfig();
        }));
    }

    /**
     * Without Sodium the standard builder creates the button; with Sodium the nested subclass
     * draws it in the dark palette.
     */
    private static class_4185 createButton(int x, int y, int width, int height, class_2561 message, class_4185.class_4241 action) {
        if (!SODIUM_LOADED) {
            return class_4185.method_46430(message, action).method_46434(x, y, width, height).method_46431();
        }

        return new SodiumStyleButton(x, y, width, height, message, action);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Sodium gets a painted dark backdrop instead of the standard background call; super runs
        // last so the widgets are drawn over the titles.
        if (SODIUM_LOADED) {
            renderSodiumStyleBackground(context);
        } else {
            this.method_25420(context, mouseX, mouseY, delta);
        }

        int titleColor = SODIUM_LOADED ? 0xFFF2F2F2 : 0xFFFFFF;
        int subtitleColor = SODIUM_LOADED ? 0xFFB8B8B8 : 0xAAAAAA;
        int infoColor = SODIUM_LOADED ? 0xFF8EC07C : 0x777777;

        context.method_27534(this.field_22793, class_2561.method_43470("RLS Display"), this.field_22789 / 2, 14, titleColor);
        context.method_27534(
                this.field_22793,
                class_2561.method_43470("Choose which information is visible in-game without F3"),
                this.field_22789 / 2,
                29,
                subtitleColor
        );
        context.method_27534(
                this.field_22793,
                class_2561.method_43470(
                        SODIUM_LOADED
                                ? IRIS_LOADED ? "Sodium + Iris detected - adaptive dark UI enabled" : "Sodium detected - adaptive dark UI enabled"
                                : IRIS_LOADED ? "Iris detected - vanilla RLS design kept" : "When F3 is enabled, the overlay automatically disappears"
                ),
                this.field_22789 / 2,
                41,
                infoColor
        );

        super.method_25394(context, mouseX, mouseY, delta);
    }

    private void renderSodiumStyleBackground(class_332 context) {
        // Full-screen dark fill, a 50-pixel header band, then a 1-pixel green rule at y 49 along
        // its lower edge.
        context.method_25294(0, 0, this.field_22789, this.field_22790, 0xFF101214);
        context.method_25294(0, 0, this.field_22789, 50, 0xFF181B1E);
        context.method_25294(0, 49, this.field_22789, 50, 0xFF6A9E55);

        // The panel reaches 8 pixels past each button column (155 + 13 from the centre against the
        // columns' outer edges at 155 + 5); its bottom is whichever is higher, 38 pixels above the
        // screen edge or y 212.
        int panelLeft = this.field_22789 / 2 - BUTTON_WIDTH - 13;
        int panelRight = this.field_22789 / 2 + BUTTON_WIDTH + 13;
        int panelTop = 55;
        int panelBottom = Math.min(this.field_22790 - 38, 212);
        context.method_25294(panelLeft, panelTop, panelRight, panelBottom, 0xFF171A1D);
        context.method_25294(panelLeft, panelTop, panelRight, panelTop + 1, 0xFF2B3035);
        context.method_25294(panelLeft, panelBottom - 1, panelRight, panelBottom, 0xFF0B0D0E);
    }

    private static void renderOverlay(class_332 context) {
        class_310 client = class_310.method_1551();
        // Nothing is drawn while the HUD is switched off or while the client, field_1724 or
        // field_1687 is missing.
        if (!hudEnabled || client == null || client.field_1724 == null || client.field_1687 == null) {
            return;
        }

        // Hidden while the F3 debug screen is open
        if (client.method_53526().method_53536()) {
            return;
        }

        List<String> lines = buildLines(client);
        if (lines.isEmpty()) {
            return;
        }

        // Width comes from the client's text renderer measuring each line, so the box fits the
        // widest line plus padding on both sides.
        int maxWidth = 0;
        for (String line : lines) {
            maxWidth = Math.max(maxWidth, client.field_1772.method_1727(line));
        }

        int padding = compactMode ? 3 : 4;
        int lineHeight = compactMode ? 10 : 11;
        int boxWidth = maxWidth + padding * 2;
        // Three lines in normal mode give 3 * 11 + 4 * 2 - 1 = 40 pixels; compact mode gives 3 *
        // 10 + 3 * 2 - 1 = 35.
        int boxHeight = lines.size() * lineHeight + padding * 2 - 1;

        int x;
        int y;
        // Corners keep a 4-pixel margin; with method_51421 and method_51443 returning 640 and 360
        // and a 100x40 box, position 3 puts the box at 536, 316. Any value other than 1 to 3 falls
        // back to top left.
        switch (position) {
            case 1 -> {
                x = context.method_51421() - boxWidth - 4;
                y = 4;
            }
            case 2 -> {
                x = 4;
                y = context.method_51443() - boxHeight - 4;
            }
            case 3 -> {
                x = context.method_51421() - boxWidth - 4;
                y = context.method_51443() - boxHeight - 4;
            }
            default -> {
                x = 4;
                y = 4;
            }
        }

        if (background) {
            // Both colours carry their own alpha byte, so the box is translucent over the world.
            int backgroundColor = SODIUM_LOADED ? 0xB0101214 : 0x90000000;
            context.method_25294(x, y, x + boxWidth, y + boxHeight, backgroundColor);
        }

        int textX = x + padding;
        int textY = y + padding;
        for (String line : lines) {
            context.method_25303(client.field_1772, line, textX, textY, 0xFFFFFF);
            textY += lineHeight;
        }
    }

    /**
     * Lines come in a fixed order, FPS first and Time last, and only for enabled metrics; with
     * every toggle off the list is empty and renderOverlay draws nothing.
     */
    private static List<String> buildLines(class_310 client) {
        List<String> lines = new ArrayList<>(8);

        if (showFPS) {
            lines.add("FPS: " + client.method_47599());
        }

        if (showPing) {
            lines.add("Ping: " + getPing(client) + " ms");
        }

        if (showRAM) {
            Runtime runtime = Runtime.getRuntime();
            // Used heap is reserved memory minus its free part, measured against the maximum heap;
            // 1.5 GiB used of 4 GiB shows 1536/4096 MB 37%, since integer division truncates 37.5.
            // The max > 0 check avoids dividing by zero.
            long used = runtime.totalMemory() - runtime.freeMemory();
            long max = runtime.maxMemory();
            long usedMB = used / 1024L / 1024L;
            long maxMB = max / 1024L / 1024L;
            int percent = max > 0L ? (int) (used * 100L / max) : 0;
            lines.add("RAM: " + usedMB + "/" + maxMB + " MB " + percent + "%");
        }

        if (showCPU) {
            lines.add("CPU: " + getCpuPercent() + "%");
        }

        if (showGPU) {
            lines.add("GPU: " + getGpuName());
        }

        if (showXYZ) {
            // Locale.ROOT keeps the decimal separator a dot whatever the system locale is.
            lines.add(String.format(Locale.ROOT, "XYZ: %.1f / %.1f / %.1f",
                    client.field_1724.method_23317(), client.field_1724.method_23318(), client.field_1724.method_23321()));
        }

        if (showSpeed) {
            // Only X and Z enter the speed, so vertical motion is ignored; 0.3 and 0.4 per tick
            // give 0.5 * 20 = 10.00 b/s.
            double velocityX = client.field_1724.method_18798().field_1352;
            double velocityZ = client.field_1724.method_18798().field_1350;
            // Velocity is per tick; 20 ticks per second
            double horizontalBlocksPerSecond = Math.sqrt(velocityX * velocityX + velocityZ * velocityZ) * 20.0;
            lines.add(String.format(Locale.ROOT, "Speed: %.2f b/s", horizontalBlocksPerSecond));
        }

        if (showClock) {
            lines.add("Time: " + LocalTime.now().format(CLOCK_FORMAT));
        }

        return lines;
    }

    /**
     * Returns 0 when method_1562 or field_1724 is null or method_2871 finds no entry, and clamps a
     * negative method_2959 value to 0.
     */
    private static int getPing(class_310 client) {
        if (client.method_1562() == null || client.field_1724 == null) {
            return 0;
        }

        class_640 entry = client.method_1562().method_2871(client.field_1724.method_5667());
        if (entry == null) {
            return 0;
        }

        return Math.max(0, entry.method_2959());
    }

    /**
     * Samples at most every 500 ms and otherwise returns the cached percent; a load of 0.374
     * rounds to 37. A negative load, a bean that is not the com.sun subtype, or any throwable
     * yields 0, which is also cached for the next 500 ms.
     */
    private static int getCpuPercent() {
        long now = System.currentTimeMillis();
        if (now - lastCpuUpdate < 500L && cachedCpuPercent >= 0) {
            return cachedCpuPercent;
        }

        // The timestamp moves before sampling, so a failing sample is not retried on every frame.
        lastCpuUpdate = now;

        try {
            OperatingSystemMXBean base = ManagementFactory.getOperatingSystemMXBean();
            if (base instanceof com.sun.management.OperatingSystemMXBean os) {
                double load = os.getCpuLoad();
                if (load >= 0.0D) {
                    cachedCpuPercent = (int) Math.round(load * 100.0D);
                    cachedCpuPercent = Math.max(0, Math.min(100, cachedCpuPercent));
                    return cachedCpuPercent;
                }
            }
        } catch (Throwable ignored) {
        }

        cachedCpuPercent = 0;
        return cachedCpuPercent;
    }

    /**
     * Looked up once and cached; a null or blank result becomes Unknown, and names longer than 42
     * characters are cut to 39 plus three dots, so the stored name is at most 42 characters.
     */
    private static String getGpuName() {
        if (cachedGpuName != null) {
            return cachedGpuName;
        }

        try {
            cachedGpuName = class_4494.method_22090();
            if (cachedGpuName == null || cachedGpuName.isBlank()) {
                cachedGpuName = "Unknown";
            }

            if (cachedGpuName.length() > 42) {
                cachedGpuName = cachedGpuName.substring(0, 39) + "...";
            }
        } catch (Throwable ignored) {
            cachedGpuName = "Unknown";
        }

        return cachedGpuName;
    }

    /**
     * A missing file is created from the current field values instead of being read. Absent keys
     * keep their current values, a non-numeric position becomes 0, and any number is clamped into
     * 0 to 3, so 7 becomes 3 and -2 becomes 0; an IOException is only logged.
     */
    private static void loadDisplayConfig() {
        if (!Files.exists(DISPLAY_CONFIG)) {
            saveDisplayConfig();
            return;
        }

        Properties properties = new Properties();
        try (BufferedReader reader = Files.newBufferedReader(DISPLAY_CONFIG, StandardCharsets.UTF_8)) {
            properties.load(reader);
            hudEnabled = readBoolean(properties, "hudEnabled", hudEnabled);
            showFPS = readBoolean(properties, "fps", showFPS);
            showPing = readBoolean(properties, "ping", showPing);
            showRAM = readBoolean(properties, "ram", showRAM);
            showCPU = readBoolean(properties, "cpu", showCPU);
            showGPU = readBoolean(properties, "gpu", showGPU);
            showXYZ = readBoolean(properties, "xyz", showXYZ);
            showSpeed = readBoolean(properties, "speed", showSpeed);
            showClock = readBoolean(properties, "clock", showClock);
            compactMode = readBoolean(properties, "compact", compactMode);
            background = readBoolean(properties, "background", background);
            try {
                position = Integer.parseInt(properties.getProperty("position", "0"));
            } catch (NumberFormatException ignored) {
                position = 0;
            }
            position = Math.max(0, Math.min(3, position));
        } catch (IOException e) {
            System.err.println("[SolmeLia] Failed to load config: " + e.getMessage());
        }
    }

    /**
     * Writes all twelve keys each time, replacing the file, and creates the config directory
     * first; the class lock is reentrant, so this can run from loadDisplayConfig while
     * ensureConfigLoaded holds it.
     */
    private static synchronized void saveDisplayConfig() {
        Properties properties = new Properties();
        properties.setProperty("hudEnabled", Boolean.toString(hudEnabled));
        properties.setProperty("fps", Boolean.toString(showFPS));
        properties.setProperty("ping", Boolean.toString(showPing));
        properties.setProperty("ram", Boolean.toString(showRAM));
        properties.setProperty("cpu", Boolean.toString(showCPU));
        properties.setProperty("gpu", Boolean.toString(showGPU));
        properties.setProperty("xyz", Boolean.toString(showXYZ));
        properties.setProperty("speed", Boolean.toString(showSpeed));
        properties.setProperty("clock", Boolean.toString(showClock));
        properties.setProperty("compact", Boolean.toString(compactMode));
        properties.setProperty("background", Boolean.toString(background));
        properties.setProperty("position", Integer.toString(position));

        try {
            Files.createDirectories(DISPLAY_CONFIG.getParent());
            try (BufferedWriter writer = Files.newBufferedWriter(DISPLAY_CONFIG, StandardCharsets.UTF_8)) {
                properties.store(writer, "RLS Display - Minecraft 1.21.4");
            }
        } catch (IOException e) {
            System.err.println("[SolmeLia] Failed to save config: " + e.getMessage());
        }
    }

    /**
     * Boolean.parseBoolean accepts only true, ignoring case, so a present value such as yes or 1
     * reads as false.
     */
    private static boolean readBoolean(Properties properties, String key, boolean defaultValue) {
        String value = properties.getProperty(key);
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }

    private static class_2561 toggleText(String name, boolean enabled) {
        return class_2561.method_43470(name + ": " + (enabled ? "ON" : "OFF"));
    }

    private static class_2561 backgroundText() {
        return toggleText("Background", background);
    }

    private static class_2561 compactText() {
        return toggleText("Compact", compactMode);
    }

    private static class_2561 hudEnabledText() {
        return toggleText("HUD", hudEnabled);
    }

    /**
     * Values other than 1 to 3 are labelled Top Left, matching renderOverlay's fallback corner.
     */
    private static class_2561 positionText() {
        String name = switch (position) {
            case 1 -> "Top Right";
            case 2 -> "Bottom Left";
            case 3 -> "Bottom Right";
            default -> "Top Left";
        };

        return class_2561.method_43470("Position: " + name);
    }

    @Override
    public void method_25419() {
        saveDisplayConfig();
        class_310 client = class_310.method_1551();
        if (client != null) {
            client.method_1507(this.parent);
        }
    }

    /**
     * Used only when Sodium is loaded; it draws the whole widget itself as flat rectangles and
     * centred text.
     */
    private static final class SodiumStyleButton extends class_4185 {
        private SodiumStyleButton(int x, int y, int width, int height, class_2561 message, class_4185.class_4241 onPress) {
            super(x, y, width, height, message, onPress, field_40754);
        }

        @Override
        public void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
            int x1 = this.method_46426();
            int y1 = this.method_46427();
            int x2 = x1 + this.method_25368();
            int y2 = y1 + this.method_25364();

            // The border is a full rectangle with the fill drawn 1 pixel inside it, leaving a
            // 1-pixel frame that turns green while method_49606 is true.
            int borderColor = this.method_49606() ? 0xFF6A9E55 : 0xFF363B40;
            int fillColor;
            // When field_22763 is false, both fill and text use the dimmer colours regardless of
            // method_49606.
            if (!this.field_22763) {
                fillColor = 0xFF202326;
            } else if (this.method_49606()) {
                fillColor = 0xFF30363A;
            } else {
                fillColor = 0xFF272B2F;
            }

            context.method_25294(x1, y1, x2, y2, borderColor);
            context.method_25294(x1 + 1, y1 + 1, x2 - 1, y2 - 1, fillColor);

            class_310 client = class_310.method_1551();
            int color = this.field_22763 ? 0xFFF1F1F1 : 0xFF777777;
            // Text is centred horizontally and placed (height - 8) / 2 from the top, which is 6
            // pixels into a 20-pixel button.
            context.method_27534(client.field_1772, this.method_25369(), x1 + this.method_25368() / 2, y1 + (this.method_25364() - 8) / 2, color);
        }
    }

    /**
     * These two interfaces let addToggleButton read and write one static flag through a pair of
     * lambdas.
     */
    @FunctionalInterface
    private interface BooleanGetter {
        boolean get();
    }

    @FunctionalInterface
    private interface BooleanSetter {
        void set(boolean value);
    }
}
