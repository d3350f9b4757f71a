package com.example.kickchaosmod;

import com.example.kickchaosmod.events.ChaosEvent;

import java.nio.file.Path;

import net.minecraft.client.main.Main;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.io.TempDir;

/** A test class with one game, started as the start does and ticked once (the first vote is open). */
public abstract class GameTest {
	@TempDir
	protected static Path gameDir;
	protected static Main game;

	@BeforeAll
	static void startGame() {
		game = Games.start(gameDir);
		game.tick();
	}

	protected static void force(ChaosEvent event) {
		game.input("/kc-force " + event.ordinal());
	}
}
