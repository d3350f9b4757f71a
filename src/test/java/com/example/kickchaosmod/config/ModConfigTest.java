/*
 * Points the loader's game directory at a temporary folder and tests ModConfig's save and load on
 * config/kickchaosmod.json directly, without starting a game. Each setter writes the file at once,
 * and loadConfig reads values back from disk. A file without any per-event entries leaves every
 * event enabled, and a broken file leaves the earlier values in place.
 */
package com.example.kickchaosmod.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.kickchaosmod.events.ChaosEvent;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ModConfigTest {
	@TempDir
	static Path gameDir;
	static Path file;

	@BeforeAll
	static void gameDir() {
		FabricLoader.getInstance().setGameDir(gameDir);
		file = gameDir.resolve("config/kickchaosmod.json");
	}

	@Test
	void settersSaveTheFileAndLoadReadsItBack() throws Exception {
		ModConfig.setVotingDuration(90);
		ModConfig.setEventEnabled(ChaosEvent.NAUSEA, false);
		ModConfig.setEventEnabled(ChaosEvent.SPAWN_ZOMBIES, false);
		String json = Files.readString(file);
		assertTrue(json.contains("\"votingDuration\": 90"), json);
		assertTrue(json.contains("\"NAUSEA\": false"), json);
		// SPAWN_ZOMBIES stays out of the file even after being turned off, and after the load it
		// reads as enabled.
		assertFalse(json.contains("SPAWN_ZOMBIES"), json);

		// The file is edited on disk, so the 60 read back proves loadConfig takes the file's value
		// rather than the 90 last set.
		Files.writeString(file, json.replace("\"votingDuration\": 90", "\"votingDuration\": 60"));
		ModConfig.loadConfig();
		assertEquals(60, ModConfig.getVotingDuration());
		assertFalse(ModConfig.isEventEnabled(ChaosEvent.NAUSEA));
		assertTrue(ModConfig.isEventEnabled(ChaosEvent.SPAWN_ZOMBIES));
	}

	@Test
	void aFileWithoutEnabledEventsEnablesEveryEvent() throws Exception {
		ModConfig.setEventEnabled(ChaosEvent.BLINDNESS, false);
		// BLINDNESS was disabled just before, yet this file has no event entries, so every event
		// must read as enabled after loading.
		Files.writeString(file, "{\"streamerMode\": false, \"channelId\": \"42\", \"kickUsername\": \"streamer\", \"oneVotePerUser\": true, \"votingDuration\": 30}");
		ModConfig.loadConfig();
		assertEquals("42", ModConfig.getChannelId());
		assertFalse(ModConfig.isStreamerMode());
		for (ChaosEvent event : ChaosEvent.values()) {
			assertTrue(ModConfig.isEventEnabled(event), event.name());
		}

		// A truncated file does not wipe the loaded values, so the channel id stays "42".
		Files.writeString(file, "{\"votingDuration\": 90,");
		ModConfig.loadConfig();
		assertEquals("42", ModConfig.getChannelId());
	}
}
