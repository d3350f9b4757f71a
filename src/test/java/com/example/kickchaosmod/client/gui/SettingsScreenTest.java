package com.example.kickchaosmod.client.gui;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.kickchaosmod.Games;
import com.example.kickchaosmod.config.ModConfig;

import java.nio.file.Path;

import net.minecraft.client.main.Main;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SettingsScreenTest {
	@TempDir
	static Path gameDir;
	static Main game;

	@BeforeAll
	static void start() {
		game = Games.start(gameDir);
	}

	@BeforeEach
	void openMenu() {
		ModConfig.setStreamerMode(true);
		game.input("menu");
	}

	@Test
	void theScreenShowsResolvedLabelsAndHidesTheChannelWidgetsWhenStreamerModeIsOff() {
		String screen = game.screen();
		assertTrue(screen.contains("0 button \"Streamer Mode: On\""), screen);
		assertTrue(screen.contains("5 button \"Find Channel ID\"") && screen.contains("7 button \"Save Channel ID\""), screen);
		assertTrue(screen.contains("text \"Current channel ID: YOUR_CHANNEL_ID\""), screen);
		assertFalse(screen.contains("gui.kickchaosmod"), screen);

		screen = game.input("click 0");
		assertTrue(screen.contains("Streamer Mode: Off") && !screen.contains("hidden"), screen);
		game.tick();
		String ticked = game.screen();
		for (int widget = 4; widget <= 7; widget++) {
			String hidden = widget + " .*hidden";
			assertTrue(ticked.lines().anyMatch(line -> line.trim().matches(hidden)), ticked);
		}
		assertFalse(ticked.contains("text \"Current channel ID"), ticked);
	}
}
