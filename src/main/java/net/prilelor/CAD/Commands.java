/*
 * Registers the client-side command "save advancements" when the client initializes. Running it
 * calls Cad.getAdvancements, which does the export and chat message, and then reports a result of
 * 1.
 */
package net.prilelor.CAD;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;

public class Commands implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> {
            dispatcher.register(ClientCommandManager.literal("save")
                    .then(ClientCommandManager.literal("advancements")
                            .executes(context -> {
                                Cad.getAdvancements();
                                // 1 is returned on every run, even when getAdvancements returned
                                // early without writing anything.
                                return 1;
                            })));
        });
    }
}
