// Stand-in for Fabric API's ServerLifecycleEvents: the two this mod listens to.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.MinecraftServer;

public final class ServerLifecycleEvents {
	public static final Event<ServerStarted> SERVER_STARTED = Event.of(ServerStarted.class, listeners -> server -> {
		for (ServerStarted listener : listeners) listener.onServerStarted(server);
	});
	public static final Event<ServerStopping> SERVER_STOPPING = Event.of(ServerStopping.class, listeners -> server -> {
		for (ServerStopping listener : listeners) listener.onServerStopping(server);
	});

	private ServerLifecycleEvents() {
	}

	@FunctionalInterface
	public interface ServerStarted {
		void onServerStarted(MinecraftServer server);
	}

	@FunctionalInterface
	public interface ServerStopping {
		void onServerStopping(MinecraftServer server);
	}
}
