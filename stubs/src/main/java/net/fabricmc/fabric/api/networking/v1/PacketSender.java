// Stand-in for Fabric API's PacketSender: handed to connection listeners; this mod only passes it on.
package net.fabricmc.fabric.api.networking.v1;

public interface PacketSender {
}
