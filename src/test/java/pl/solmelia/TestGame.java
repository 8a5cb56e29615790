/*
 * Starts a client the way the launcher does and reads back the saved file. start clears any
 * config, optionally writes saved settings, marks extra mods loaded, then creates the client, runs
 * the mod's initializer and fires the HUD callback, in that order.
 */
package pl.solmelia;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Properties;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_310;

/**
 * Starts the mod as the launcher does, in this test fork's game directory.
 */
final class TestGame {
    static final Path CONFIG = Path.of("config", "solmelia.properties");

    static class_310 start(String savedConfig, String... mods) throws IOException {
        Files.deleteIfExists(CONFIG);
        if (savedConfig != null) {
            Files.createDirectories(CONFIG.getParent());
            Files.writeString(CONFIG, savedConfig);
        }
        // loadedMods lives in the static loader and is never cleared here, so added mods stay for
        // later starts in the same run.
        FabricLoader.getInstance().loadedMods.addAll(List.of(mods));
        // Created before the initializer, since method_1551 returns the most recently constructed
        // client.
        class_310 client = new class_310();
        new SolmeLia().onInitializeClient();
        client.registerHud();
        return client;
    }

    static Properties saved() throws IOException {
        Properties properties = new Properties();
        try (Reader reader = Files.newBufferedReader(CONFIG)) {
            properties.load(reader);
        }
        return properties;
    }
}
