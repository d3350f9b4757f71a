// Stand-in for Minecraft's MinecraftClient (class_310): the client of the single-player game, with its
// window, font, language, current screen and a task queue run on its tick.
package net.minecraft;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

public class class_310 implements Executor {
	private static class_310 instance;

	public class_746 field_1724;
	public final class_327 field_1772 = new class_327();
	public class_437 field_1755;
	private final class_1041 window;
	private final class_1076 languageManager;
	private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

	public class_310(int scaledWidth, int scaledHeight, String language) {
		this.window = new class_1041(scaledWidth, scaledHeight);
		this.languageManager = new class_1076(language);
		instance = this;
	}

	public static class_310 method_1551() {
		return instance;
	}

	public class_1041 method_22683() {
		return window;
	}

	public class_1076 method_1526() {
		return languageManager;
	}

	public void method_1507(class_437 screen) {
		field_1755 = screen;
		if (screen != null) screen.method_25423(this, window.method_4486(), window.method_4502());
	}

	@Override
	public void execute(Runnable task) {
		tasks.add(task);
	}

	/** One client tick: queued tasks, then the open screen. */
	public void method_1574() {
		for (Runnable task; (task = tasks.poll()) != null; ) task.run();
		if (field_1755 != null) field_1755.method_25393();
	}
}
