// Stand-in for the game: loads the mod as Fabric Loader does, then plays Minecraft's part from commands, one a
// line, on standard input. The working directory is the game directory.
package net.minecraft;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import org.lwjgl.glfw.GLFW;

public final class Launcher {
    public static void main(String[] args) throws Exception {
        for (int i = 0; i + 1 < args.length; i += 2) {
            switch (args[i]) {
                case "--mods" -> FabricLoader.getInstance().loadedMods.addAll(Arrays.asList(args[i + 1].split(",")));
                case "--gpu" -> class_4494.renderer = args[i + 1];
                default -> System.out.println("Unknown argument: " + args[i]);
            }
        }

        JsonObject mod = readJson("fabric.mod.json");
        String id = mod.get("id").getAsString();
        FabricLoader.getInstance().loadedMods.add(id);
        class_310 client = new class_310();
        String entrypoint = mod.getAsJsonObject("entrypoints").getAsJsonArray("client").get(0).getAsString();
        ((ClientModInitializer) Class.forName(entrypoint).getDeclaredConstructor().newInstance()).onInitializeClient();

        JsonObject lang = readJson("assets/" + id + "/lang/en_us.json");
        for (class_304 binding : class_304.ALL) {
            System.out.println("Controls: " + lang.get(binding.category).getAsString() + " > "
                    + lang.get(binding.translationKey).getAsString() + ": F" + (binding.keyCode - GLFW.GLFW_KEY_F1 + 1));
        }
        client.registerHud();

        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = input.readLine(); line != null; line = input.readLine()) {
            String[] words = line.trim().split("\\s+");
            System.out.println("> " + line.trim());
            try {
                run(client, words, line.trim());
            } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                System.out.println("Cannot read: " + line);
            }
        }
    }

    private static void run(class_310 client, String[] words, String line) {
        switch (words[0]) {
            case "" -> { }
            case "keys" -> {
                for (String key : Arrays.copyOfRange(words, 1, words.length)) {
                    if (key.matches("F([1-9]|1[0-2])")) {
                        client.press(GLFW.GLFW_KEY_F1 + Integer.parseInt(key.substring(1)) - 1);
                    } else {
                        System.out.println("Unknown key: " + key);
                    }
                }
                // All keys on one line land before a single tick, where the game ticks on its own
                // twenty times a second.
                client.tick();
            }
            case "click" -> {
                String label = line.substring("click".length()).trim();
                if (!client.click(label)) {
                    System.out.println("No button: " + label);
                }
            }
            case "frame" -> client.frame().forEach(System.out::println);
            case "player" -> client.joinWorld(Double.parseDouble(words[1]), Double.parseDouble(words[2]),
                    Double.parseDouble(words[3]), Double.parseDouble(words[4]), Double.parseDouble(words[5]));
            case "ping" -> {
                if (client.field_1724 == null) {
                    System.out.println("No player: join with 'player X Y Z VX VZ' first");
                } else {
                    client.ping(Integer.parseInt(words[1]));
                }
            }
            default -> System.out.println("Unknown command: " + line);
        }
    }

    private static JsonObject readJson(String resource) throws Exception {
        try (var reader = new InputStreamReader(Launcher.class.getClassLoader().getResourceAsStream(resource), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }
}
