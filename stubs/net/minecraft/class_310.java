// Stand-in for the game client: its folder, player, world, server entry and known advancements.
package net.minecraft;

import java.io.File;
import java.util.Collection;

public class class_310 {
    private static class_310 instance;
    public File field_1697;
    public Player field_1724;
    public class_638 field_1687;
    private final Server server;
    private final Network network;

    public class_310(File folder, Player player, class_638 world, Server server, Network network) {
        field_1697 = folder;
        field_1724 = player;
        field_1687 = world;
        this.server = server;
        this.network = network;
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public Server method_1558() {
        return server;
    }

    public Network method_1562() {
        return network;
    }

    /** The player; chat is printed. */
    public static class Player {
        public void method_7353(class_2561 message, boolean overlay) {
            // The text is printed to standard output and overlay is ignored, unlike the game,
            // which shows the message in chat or, when overlay is set, above the hotbar.
            System.out.println(message.getString());
        }
    }

    public static class Server {
        public final String field_3761;

        public Server(String address) {
            field_3761 = address;
        }
    }

    public record Network(AdvancementHandler method_2869) {
    }

    public record AdvancementHandler(AdvancementTree method_53814) {
    }

    public record AdvancementTree(Collection<class_8781> method_53693) {
    }
}
