// Stand-in for Fabric API's ServerPlayNetworking: in the integrated game the packet goes straight to the
// client's receiver for that channel, as a copy of the buffer.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public final class ServerPlayNetworking {
	private ServerPlayNetworking() {
	}

	public static void send(class_3222 player, class_2960 channel, class_2540 buf) {
		ClientPlayNetworking.deliver(channel, buf.copyPacket());
	}
}
