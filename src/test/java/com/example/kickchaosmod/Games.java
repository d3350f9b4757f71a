package com.example.kickchaosmod;

import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import net.minecraft.client.main.Main;

/** Starts the game as the start does, with Kick pointed at a closed local port unless a test set it. */
public final class Games {
	private Games() {
	}

	public static Main start(Path gameDir) {
		if (System.getProperty("kickchaosmod.socketUrl") == null) {
			System.setProperty("kickchaosmod.socketUrl", "ws://127.0.0.1:9/app/none");
		}
		return Main.setup(gameDir, 4);
	}

	/** Ticks the game until the condition holds, for at most five seconds. */
	public static void tickUntil(Main game, BooleanSupplier condition) throws InterruptedException {
		for (long end = System.currentTimeMillis() + 5000; !condition.getAsBoolean(); Thread.sleep(10)) {
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
			game.tick();
		}
	}
}
