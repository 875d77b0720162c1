// Stand-in for Fabric API's client command source (the player who runs a command).
package net.fabricmc.fabric.api.client.command.v2;

public interface FabricClientCommandSource {
}
