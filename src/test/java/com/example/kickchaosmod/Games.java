package com.example.kickchaosmod;

import java.nio.file.Path;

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
}
