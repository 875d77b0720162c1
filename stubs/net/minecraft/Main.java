// Stand-in for the game client with its mod loader: starts the client mods and reads chat lines from standard input.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;

public class Main {
    /** Arguments: the game folder, then optionally a server address. */
    public static void main(String[] args) throws Exception {
        client(new File(args[0]), args.length > 1 ? args[1] : null);
        var mod = JsonParser.parseReader(new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json")));
        for (JsonElement entrypoint : mod.getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance()).onInitializeClient();
        }
        CommandDispatcher<FabricClientCommandSource> dispatcher = new CommandDispatcher<>();
        // This passes null as registry access, where Fabric API passes a real one.
        ClientCommandRegistrationCallback.EVENT.invoker().register(dispatcher, null);
        FabricClientCommandSource player = new FabricClientCommandSource() {};
        BufferedReader chat = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = chat.readLine()) != null; ) {
            // Lines without a leading slash are dropped, where the game would send them as chat.
            if (!line.startsWith("/")) continue;
            try {
                dispatcher.execute(line.substring(1), player);
            } catch (IllegalArgumentException e) {
                // Refused commands are printed to standard output instead of being shown in the
                // game's chat.
                System.out.println(e.getMessage());
            }
        }
    }

    /** Creates config/ in the folder and a client that knows three advancements: full, bare and without display. */
    public static class_310 client(File folder, String address) {
        new File(folder, "config").mkdirs();
        class_2561 title = new class_2561("Diamonds!", new class_2583(new class_2583.Color("aqua"), -16777216,
                id("default"), true, false, true, false, false, "gem"));
        class_2561 description = new class_2561("Mine a diamond", new class_2583(new class_2583.Color("gray"), 255,
                id("uniform"), false, true, false, true, true, "ore"));
        class_185 full = new class_185(new class_185.Stack("minecraft:diamond", 2), title, description,
                Optional.of(id("block/stone")), class_185.Frame.CHALLENGE, true, true, false);
        class_185 bare = new class_185(new class_185.Stack("minecraft:dirt", 1), class_2561.method_30163("Root"),
                class_2561.method_30163("The start"), Optional.empty(), null, false, false, true);
        class_170 none = new class_170(0, List.of(), List.of(), Optional.empty());
        List<class_8781> known = List.of(
                node("story/diamond", new class_161(Optional.of(id("story/root")), Optional.of(full),
                        new class_170(50, List.of(id("chests/mine")), List.of(id("diamond_block")), Optional.of(id("cheer"))),
                        Map.of("diamond", Optional.of("inventory_changed")), true)),
                node("story/root", new class_161(Optional.empty(), Optional.of(bare), none, Map.of("tick", "tick"), false)),
                node("recipes/torch", new class_161(Optional.empty(), Optional.empty(), none, Map.of("coal", "recipe_unlocked"), false)));
        return new class_310(folder, new class_310.Player(), new class_638(), address == null ? null : new class_310.Server(address),
                new class_310.Network(new class_310.AdvancementHandler(new class_310.AdvancementTree(known))));
    }

    private static class_8781 node(String path, class_161 advancement) {
        return new class_8781(advancement, new class_8781.Entry(id(path)));
    }

    private static class_2960 id(String path) {
        return new class_2960("minecraft", path);
    }
}
