/*
 * Tests the advancement export against the stub client from Main.client, whose constructor stores
 * the static instance the export reads. One test runs the save advancements command and checks
 * both the chat line and the written file. The other calls Cad.getAdvancements directly while
 * removing the player, the world and then the client instance.
 */
package net.prilelor.CAD;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.brigadier.CommandDispatcher;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.Main;
import net.minecraft.class_310;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CadTest {
    @TempDir
    File folder;

    // Initializes the mod as the loader does, then fires the command event.
    private static CommandDispatcher<FabricClientCommandSource> dispatcher() {
        // Each call adds another listener to the static event. Commands registered by earlier
        // calls are therefore added again, but the dispatcher map keeps one node per word, so the
        // duplicates replace each other.
        new Commands().onInitializeClient();
        CommandDispatcher<FabricClientCommandSource> dispatcher = new CommandDispatcher<>();
        ClientCommandRegistrationCallback.EVENT.invoker().register(dispatcher, null);
        return dispatcher;
    }

    @Test
    void saveAdvancementsWritesEachAdvancementWithDisplay() throws Exception {
        Main.client(folder, "a:b");
        ByteArrayOutputStream chat = new ByteArrayOutputStream();
        PrintStream out = System.out;
        // The stub player prints chat to System.out, so redirecting it captures the message; the
        // finally block restores it even when execute throws.
        System.setOut(new PrintStream(chat));
        try {
            dispatcher().execute("save advancements", null);
        } finally {
            System.setOut(out);
        }
        assertEquals("Advancements stored at: /config/a_b-ADVANCEMENTS.txt", chat.toString().trim());
        // The resource holds the expected text for the three advancements that Main.client
        // defines.
        assertEquals(new String(getClass().getResourceAsStream("/a_b-ADVANCEMENTS.txt").readAllBytes()),
                Files.readString(new File(folder, "config/a_b-ADVANCEMENTS.txt").toPath()));
    }

    @Test
    void exportBranches() throws Exception {
        class_310 client = Main.client(folder, null);
        // With no player, nothing is written and config stays empty.
        client.field_1724 = null;
        Cad.getAdvancements();
        assertEquals(0, new File(folder, "config").list().length);

        // With no server address, the expected file name uses the singleplayer prefix.
        client.field_1724 = new class_310.Player();
        Cad.getAdvancements();
        File file = new File(folder, "config/singleplayer-ADVANCEMENTS.txt");
        assertTrue(file.length() > 0);
        // A second export without a world replaces the first with an empty file.
        client.field_1687 = null;
        Cad.getAdvancements();
        assertEquals(0, file.length());

        // Clearing the private static instance makes method_1551 return null; the test then relies
        // on getAdvancements returning without an exception.
        var instance = class_310.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        Cad.getAdvancements();
        // A bare save throws IllegalArgumentException in the stub dispatcher, whether it is
        // refused as unknown or as incomplete.
        assertThrows(IllegalArgumentException.class, () -> dispatcher().execute("save", null));
    }
}
