/*
 * Reads the HUD through the game's "hud" input and checks the text and fill lines it prints for
 * the vote panel, the event history and the recent voters. hud() ticks first so the client has the
 * latest vote state before drawing. Lines take the form text "..." at x,y #AARRGGBB, so the tests
 * match exact positions and colours.
 */
package com.example.kickchaosmod.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.kickchaosmod.GameTest;
import com.example.kickchaosmod.Games;
import com.example.kickchaosmod.KickChaosMod;
import com.example.kickchaosmod.VoteManager;
import com.example.kickchaosmod.config.ModConfig;
import com.example.kickchaosmod.events.ChaosEvent;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class HudTest extends GameTest {
	static VoteManager votes;

	@BeforeAll
	static void start() {
		votes = KickChaosMod.getInstance().getVoteManager();
	}

	static List<String> hud() {
		game.tick();
		return game.input("hud").lines().toList();
	}

	@Test
	void theVotePanelListsEveryOptionInStreamerModeAndOnlyTheFirstOtherwise() {
		votes.startVoting();
		votes.addVote("viewer1", 2);
		List<String> hud = hud();
		List<ChaosEvent> offered = votes.getCurrentEvents();
		for (int i = 0; i < offered.size(); i++) {
			// Options start at y 35 and step 15, giving 35, 50 and 65. Only option 2, which
			// viewer1 voted for, shows 1 vote.
			String option = String.format("%d: %s (%d vts)", i + 1, offered.get(i).getEnglishDisplayName(), i == 1 ? 1 : 0);
			assertTrue(hud.contains(String.format("text \"%s\" at 20,%d #00FFFFFF", option, 35 + 15 * i)), hud.toString());
		}
		// The remaining-time line is expected at y 95, in seconds from 40 to 45, since the round
		// has just started.
		assertTrue(hud.stream().anyMatch(line -> line.matches("text \"Tiempo restante: 4[0-5]\" at 20,95 #00FFFF00")), hud.toString());

		// With streamer mode off only option 1 is drawn, with no count, and the time line moves up
		// to y 55. Streamer mode is set back on at the end.
		ModConfig.setStreamerMode(false);
		votes.startVoting();
		hud = hud();
		assertTrue(hud.contains("text \"1: " + votes.getCurrentEvents().get(0).getEnglishDisplayName() + "\" at 20,35 #00FFFFFF"), hud.toString());
		assertFalse(hud.stream().anyMatch(line -> line.startsWith("text \"2: ")), hud.toString());
		assertTrue(hud.stream().anyMatch(line -> line.matches("text \"Tiempo restante: 4[0-5]\" at 20,55 #00FFFF00")), hud.toString());
		ModConfig.setStreamerMode(true);
	}

	@Test
	void theEventHistoryPutsTheNewestFirstWithItsBar() {
		force(ChaosEvent.GIVE_SPEED);
		force(ChaosEvent.GIVE_SLOWNESS);
		List<String> hud = hud();
		// Slowness, forced last, must be near the top right. The two lines before it are its dark
		// bar from x 796 to 854 and a green bar ending between 850 and 854, since its time has
		// begun to run down.
		int slowness = hud.indexOf("text \"Slowness\" at 801,5 #00FFFFFF");
		assertTrue(slowness > 1, hud.toString());
		assertTrue(hud.get(slowness - 2).equals("fill 796,16-854,21 #80000000"), hud.toString());
		assertTrue(hud.get(slowness - 1).matches("fill 796,16-85[0-4],21 #FF00FF00"), hud.toString());
		// Speed Boost, forced first, is drawn lower at y 23 and further left at x 783.
		assertTrue(hud.contains("text \"Speed Boost\" at 783,23 #00FFFFFF"), hud.toString());
	}

	@Test
	void recentVotersShowNameAndOptionAndFade() throws Exception {
		votes.startVoting();
		votes.addVote("viewer7", 3);
		// The voter line is read at once and again after 1.5 s. Alpha is the two hex digits before
		// the six RGB digits, so #F0FF5555 gives 0xF0.
		String fresh = hud().stream().filter(line -> line.startsWith("text \"viewer7 (3)\" at 783,55")).findFirst().orElseThrow();
		Thread.sleep(1500);
		String faded = hud().stream().filter(line -> line.startsWith("text \"viewer7 (3)\"")).findFirst().orElseThrow();
		int freshAlpha = Integer.parseInt(fresh.substring(fresh.length() - 8, fresh.length() - 6), 16);
		int fadedAlpha = Integer.parseInt(faded.substring(faded.length() - 8, faded.length() - 6), 16);
		// The fresh alpha must be at least 0xF0 and the faded one between 0x4C and 0xB8, with the
		// colour staying FF5555.
		assertTrue(freshAlpha >= 0xF0 && fadedAlpha <= 0xB8 && fadedAlpha >= 0x4C, fresh + " / " + faded);
		assertEquals("FF5555", faded.substring(faded.length() - 6));
	}
}
