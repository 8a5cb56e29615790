// Stand-in for Fabric Loader: the mods the launcher loads, and the config folder under the game directory.
package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public final Set<String> loadedMods = new HashSet<>();

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public boolean isModLoaded(String id) {
        return loadedMods.contains(id);
    }

    /**
     * The game directory is the working directory.
     */
    public Path getConfigDir() {
        return Path.of("config").toAbsolutePath();
    }
}
