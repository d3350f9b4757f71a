// Stand-in for Minecraft's MinecraftServer: the integrated server with three worlds, its players,
// its commands and a task queue run on the server thread each tick.
package net.minecraft.server;

import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1937;
import net.minecraft.class_2170;
import net.minecraft.class_3218;
import net.minecraft.class_3324;
import net.minecraft.class_5321;

public class MinecraftServer implements Executor {
	private final Map<class_5321<class_1937>, class_3218> worlds;
	private final class_3324 playerManager = new class_3324();
	private final class_2170 commandManager = new class_2170();
	private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
	private volatile Thread serverThread;

	public MinecraftServer() {
		worlds = Map.of(
				class_1937.field_25179, new class_3218(this, class_1937.field_25179, -64, 320, true),
				class_1937.field_25180, new class_3218(this, class_1937.field_25180, 0, 256, false),
				class_1937.field_25181, new class_3218(this, class_1937.field_25181, 0, 256, false));
	}

	public class_3324 method_3760() {
		return playerManager;
	}

	public class_3218 method_3847(class_5321<class_1937> key) {
		return worlds.get(key);
	}

	public class_3218 method_30002() {
		return worlds.get(class_1937.field_25179);
	}

	public class_2170 method_3734() {
		return commandManager;
	}

	/** The thread that calls tick() becomes the server thread. */
	public boolean method_18854() {
		return Thread.currentThread() == serverThread;
	}

	/** Runs at once on the server thread; from any other thread the task waits for the next tick. */
	@Override
	public void execute(Runnable task) {
		if (method_18854()) task.run();
		else tasks.add(task);
	}

	/** One tick: queued tasks, the worlds, then END_SERVER_TICK. */
	public void method_3748() {
		serverThread = Thread.currentThread();
		for (Runnable task; (task = tasks.poll()) != null; ) task.run();
		for (class_3218 world : worlds.values()) world.method_18765();
		ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
	}
}
