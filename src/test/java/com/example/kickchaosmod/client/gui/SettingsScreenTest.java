/*
 * Drives the settings screens through their own game. "menu" opens the main screen; "click n",
 * "scroll n" and game.screen() return a printed list of numbered widgets with labels, positions
 * and states. The tests check labels, visibility and what each change writes to
 * config/kickchaosmod.json. Before every test, streamer mode is turned on and the menu reopened,
 * so each test starts on the main screen with the channel widgets showing. Values changed through
 * the screen stay in the static ModConfig across tests.
 */
package com.example.kickchaosmod.client.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.kickchaosmod.Games;
import com.example.kickchaosmod.KickChaosMod;
import com.example.kickchaosmod.VoteManager;
import com.example.kickchaosmod.config.ModConfig;
import com.example.kickchaosmod.events.ChaosEvent;

import java.nio.file.Files;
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

	/** The number of the widget whose line in the printed screen starts with the label. */
	static String widget(String screen, String label) {
		// Widget lines are indented by two spaces, then the number, kind and quoted label. The
		// label is regex-quoted so symbols such as ▲ match literally. After trimming, the first
		// token is the widget number.
		return screen.lines().filter(line -> line.matches("  \\d+ (button|field) \"" + java.util.regex.Pattern.quote(label) + ".*"))
				.findFirst().orElseThrow(() -> new AssertionError(label + " in " + screen)).trim().split(" ")[0];
	}

	static String config() throws Exception {
		return Files.readString(gameDir.resolve("config/kickchaosmod.json"));
	}

	@Test
	void theScreenShowsResolvedLabelsAndHidesTheChannelWidgetsWhenStreamerModeIsOff() {
		String screen = game.screen();
		assertTrue(screen.contains("0 button \"Streamer Mode: On\""), screen);
		assertTrue(screen.contains("5 button \"Find Channel ID\"") && screen.contains("7 button \"Save Channel ID\""), screen);
		assertTrue(screen.contains("text \"Current channel ID: YOUR_CHANNEL_ID\""), screen);
		// Labels must show as text, never as raw gui.kickchaosmod keys.
		assertFalse(screen.contains("gui.kickchaosmod"), screen);

		// Clicking widget 0 turns streamer mode off. Widgets 4 to 7 are marked hidden only after a
		// tick, so the screen returned by the click does not yet hide them.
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

	@Test
	void oneVotePerUserAndTheVotingDurationCycleAreSaved() throws Exception {
		assertTrue(game.input("click 2").contains("One Vote Per User: Off"));
		assertFalse(ModConfig.isOneVotePerUser());
		assertTrue(config().contains("\"oneVotePerUser\": false"));
		// A second click sets one vote per user back on.
		game.input("click 2");

		ModConfig.setVotingDuration(30);
		game.input("menu");
		// Starting from 30, each click on widget 3 moves to 45, 60, 90, 120 and back to 30, saving
		// each step. The trailing comma in the check keeps a longer number from matching.
		for (int seconds : new int[] {45, 60, 90, 120, 30}) {
			assertTrue(game.input("click 3").contains("Voting Duration: " + seconds + " s"));
			assertTrue(config().contains("\"votingDuration\": " + seconds + ","));
		}
	}

	@Test
	void findingAChannelWithoutAUserNameAsksForOne() throws Exception {
		// With an empty user name, Find Channel ID shows a prompt, is not left inactive, and the
		// empty name is saved.
		ModConfig.setKickUsername("");
		game.input("menu");
		String screen = game.input("click 5");
		assertTrue(screen.contains("text \"Please enter a Kick username first.\""), screen);
		assertFalse(screen.contains("Find Channel ID\" at 327,240 200x20 inactive"), screen);
		assertTrue(config().contains("\"kickUsername\": \"\""));
	}

	@Test
	void eventSettingsToggleScrollAndGoBack() throws Exception {
		String screen = game.input("click 1");
		assertTrue(screen.startsWith("screen: Event Settings"), screen);
		// Each event is a toggle row. 25 Zombie Spawn is always enabled and inactive, and ▲
		// (widget 0) is inactive at the top.
		assertTrue(screen.contains("2 button \"25 Zombie Spawn: Always Enabled\" at 252,40 350x20 inactive"), screen);
		assertTrue(screen.contains("0 button \"▲\" at 824,40 20x20 inactive"), screen);

		screen = game.input("click " + widget(screen, "Warden Spawn"));
		assertTrue(screen.contains("\"Warden Spawn: Disabled\""), screen);
		assertTrue(config().contains("\"SPAWN_WARDEN\": false"));
		VoteManager votes = KickChaosMod.getInstance().getVoteManager();
		// Once Warden Spawn is disabled, none of 200 new rounds may offer it.
		for (int round = 0; round < 200; round++) {
			votes.startVoting();
			assertFalse(votes.getCurrentEvents().contains(ChaosEvent.SPAWN_WARDEN));
		}

		// Scrolling by -3 brings 10 Zombie Chickens Spawn to y 50. Clicking ▼ (widget 1) moves the
		// rows one step down the list, and ▲ (widget 0) moves them back.
		assertTrue(game.input("scroll -3").contains("button \"10 Zombie Chickens Spawn: Enabled\" at 252,50"));
		assertTrue(game.input("click 1").contains("button \"Bury: Enabled\" at 252,50"));
		assertTrue(game.input("click 0").contains("button \"10 Zombie Chickens Spawn: Enabled\" at 252,50"));
		// Scrolling past the end stops with Spider Vision at y 365 and ▼ inactive. Scrolling up by
		// 20 shows Lucky Block as always enabled.
		screen = game.input("scroll -100");
		assertTrue(screen.contains("button \"Spider Vision: Enabled\" at 252,365") && screen.contains("1 button \"▼\" at 824,390 20x20 inactive"), screen);
		screen = game.input("scroll 20");
		assertTrue(screen.contains("button \"Lucky Block: Always Enabled\" at 252,165 350x20 inactive"), screen);
		// After the screen is re-set at 854x240, scrolling to the end puts Spider Vision at y 190
		// instead of 365.
		game.client.field_1755.method_25423(game.client, 854, 240);
		screen = game.input("scroll -100");
		assertTrue(screen.contains("button \"Spider Vision: Enabled\" at 252,190"), screen);

		screen = game.input("click " + widget(screen, "Back"));
		assertTrue(screen.startsWith("screen: Kick Chaos Mod Settings"), screen);
	}
}
