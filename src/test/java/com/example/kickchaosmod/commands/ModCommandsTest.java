/*
 * Runs the four kc- commands in the shared game and checks the chat they produce, the permission
 * rule and their effect on voting, the forced view and the config. chatOf sends a command and
 * returns only the chat lines it added, which is why setup drains the chat once first. Replies are
 * in Spanish, while /kc-events lists names in English.
 */
package com.example.kickchaosmod.commands;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.kickchaosmod.GameTest;
import com.example.kickchaosmod.Games;
import com.example.kickchaosmod.KickChaosMod;
import com.example.kickchaosmod.Variables;
import com.example.kickchaosmod.VoteManager;
import com.example.kickchaosmod.client.state.ClientVoteState;
import com.example.kickchaosmod.config.ModConfig;
import com.example.kickchaosmod.events.ChaosEvent;

import java.util.List;

import net.minecraft.class_3222;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ModCommandsTest extends GameTest {

	@BeforeAll
	static void start() {
		game.newChat();
	}

	static List<String> chatOf(String command) {
		game.input(command);
		return game.newChat().lines().toList();
	}

	@Test
	void eventsListsEveryEventByItsEnglishName() {
		List<String> lines = chatOf("/kc-events");
		// One header line comes first and then one line per event, so event n sits at index n + 1:
		// event 0 at 1, event 14 at 15.
		assertEquals(ChaosEvent.values().length + 1, lines.size());
		assertEquals("[chat] 0. 25 Zombie Spawn", lines.get(1));
		assertEquals("[chat] 14. Lightning Strike", lines.get(15));
		assertTrue(lines.stream().noneMatch(line -> line.contains("event.kickchaosmod")), lines.toString());
	}

	@Test
	void opCommandsNeedPermissionLevelTwoAndEventsIsOpenToAll() {
		// A second player at permission level 0 gets "Unknown or incomplete command" for the three
		// op commands and still has no field_5904 entry. /kc-events works for it, so its chat ends
		// with three errors, one header and one line per event: the event count plus 4.
		class_3222 viewer = new class_3222(game.server, game.server.method_30002(), "Viewer", 0);
		for (String command : List.of("/kc-skip", "/kc-force 10", "/kc-time 30")) {
			game.server.method_3734().method_44252(viewer.method_5671(), command);
			assertTrue(viewer.chat.get(viewer.chat.size() - 1).getString().startsWith("Unknown or incomplete command"), command);
		}
		assertEquals(null, viewer.method_6112(net.minecraft.class_1294.field_5904));
		game.server.method_3734().method_44252(viewer.method_5671(), "/kc-events");
		assertEquals(ChaosEvent.values().length + 4, viewer.chat.size());
	}

	@Test
	void skipEndsTheForcedView() {
		// Forcing LOW_FOV sets Variables.forcedFov after a tick; /kc-skip replies with one line
		// and clears it.
		chatOf("/kc-force " + ChaosEvent.LOW_FOV.ordinal());
		game.tick();
		assertTrue(Variables.forcedFov);
		assertEquals(List.of("[chat] El evento actual ha sido omitido."), chatOf("/kc-skip"));
		assertFalse(Variables.forcedFov);
	}

	@Test
	void forceIgnoresIdsPastTheLastEventAndEventsShowsWhereAnEventRan() {
		Games.freshPlayer(game);
		game.newChat();
		// An id equal to the event count is one past the last. It gets the challenge message
		// naming that id rather than an error, while -1 is refused by the argument's lower bound
		// of 0.
		assertEquals(List.of("[chat] El evento fue un desafío: " + ChaosEvent.values().length), chatOf("/kc-force " + ChaosEvent.values().length));
		assertTrue(chatOf("/kc-force -1").get(0).contains("Integer must not be less than 0"));

		// The position's spaces become commas. /kc-events then lists Speed Boost at index 11 with
		// that position.
		String where = game.player.method_24515().toString().replace(' ', ',');
		chatOf("/kc-force " + ChaosEvent.GIVE_SPEED.ordinal());
		assertEquals("[chat] 10. Speed Boost @ " + where, chatOf("/kc-events").get(11));
	}

	@Test
	void timeRefusesUnderFiveSecondsAndRestartsAnActiveRound() throws Exception {
		VoteManager votes = KickChaosMod.getInstance().getVoteManager();
		// 5 is the lowest allowed value; refusing 4 leaves the duration at its 45 second default.
		assertTrue(chatOf("/kc-time 4").get(0).contains("Integer must not be less than 5, found 4"));
		assertEquals(45, ModConfig.getVotingDuration());

		// A vote cast before /kc-time shows the round restarting. Option 1 drops back to 0 and the
		// new round has just under 20 s left, which the client must also show within tickUntil's
		// five seconds.
		votes.addVote("viewer", 1);
		assertEquals(List.of("[chat] Se ha fijado el periodo de votación.: 20s"), chatOf("/kc-time 20").stream().filter(line -> line.contains("votación.:")).toList());
		assertEquals(20, ModConfig.getVotingDuration());
		assertTrue(votes.isVotingActive());
		assertEquals(0, votes.getVoteCount(1));
		assertTrue(votes.getRemainingTime() <= 20000 && votes.getRemainingTime() > 19000, "" + votes.getRemainingTime());
		Games.tickUntil(game, () -> ClientVoteState.getRemainingTimeMs() <= 20000);
	}
}
