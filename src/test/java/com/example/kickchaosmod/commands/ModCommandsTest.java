package com.example.kickchaosmod.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.kickchaosmod.Games;
import com.example.kickchaosmod.events.ChaosEvent;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.main.Main;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ModCommandsTest {
	@TempDir
	static Path gameDir;
	static Main game;

	@BeforeAll
	static void start() {
		game = Games.start(gameDir);
		game.tick();
		game.newChat();
	}

	static List<String> chatOf(String command) {
		game.input(command);
		return game.newChat().lines().toList();
	}

	@Test
	void eventsListsEveryEventByItsEnglishName() {
		List<String> lines = chatOf("/kc-events");
		assertEquals(ChaosEvent.values().length + 1, lines.size());
		assertEquals("[chat] 0. 25 Zombie Spawn", lines.get(1));
		assertEquals("[chat] 14. Lightning Strike", lines.get(15));
		assertTrue(lines.stream().noneMatch(line -> line.contains("event.kickchaosmod")), lines.toString());
	}
}
