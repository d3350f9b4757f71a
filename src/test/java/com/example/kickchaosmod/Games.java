package com.example.kickchaosmod;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_3222;
import net.minecraft.client.main.Main;

/** Starts the game as the start does, with Kick pointed at a closed local port unless a test set it. */
public final class Games {
	private static int spot;

	private Games() {
	}

	public static Main start(Path gameDir) {
		if (System.getProperty("kickchaosmod.socketUrl") == null) {
			System.setProperty("kickchaosmod.socketUrl", "ws://127.0.0.1:9/app/none");
		}
		return Main.setup(gameDir, 4);
	}

	/** Ticks the game until the condition holds, for at most five seconds (or the given milliseconds). */
	public static void tickUntil(Main game, BooleanSupplier condition, long... millis) throws InterruptedException {
		for (long end = System.currentTimeMillis() + (millis.length > 0 ? millis[0] : 5000); !condition.getAsBoolean(); Thread.sleep(10)) {
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
			game.tick();
		}
	}

	/** The player, on the ground at a new place in the overworld, with full health and an empty inventory. */
	public static class_3222 freshPlayer(Main game) {
		class_3222 player = game.player;
		spot += 100;
		player.method_14251(game.server.method_3847(class_1937.field_25179), spot + 0.5, 64, 0.5, 0, 0);
		player.method_24830(true);
		player.method_6033(20);
		for (int i = 0; i < player.method_31548().method_5439(); i++) player.method_31548().method_5441(i);
		return player;
	}

	/** The entities of that class within the distance of the player, horizontally. */
	public static <T> List<T> near(Main game, Class<T> type, double distance) {
		List<T> found = new ArrayList<>();
		for (class_1297 entity : game.player.method_51469().method_27909()) {
			if (type.isInstance(entity) && entity != game.player && Math.abs(entity.method_23317() - game.player.method_23317()) <= distance
					&& Math.abs(entity.method_23321() - game.player.method_23321()) <= distance) {
				found.add(type.cast(entity));
			}
		}
		return found;
	}
}
