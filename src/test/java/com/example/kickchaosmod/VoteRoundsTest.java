/*
 * Exercises full voting rounds through VoteManager: pause and resume, picking a winner, the fourth
 * option while a player is in the Nether, filtering of disabled events, short rounds after
 * EVENT_TIME, and repeat votes from chat. Before each test the player is reset, short rounds are
 * cleared, the duration is set to 5 seconds, a round is started and the chat is drained, so each
 * test reads only its own messages. ModConfig is static and shared, so tests that change it set it
 * back. tickUntil drives the game until a round ends.
 */
package com.example.kickchaosmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.kickchaosmod.client.state.ClientVoteState;
import com.example.kickchaosmod.config.ModConfig;
import com.example.kickchaosmod.events.ChaosEvent;
import com.example.kickchaosmod.websocket.MessageHandler;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_3222;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class VoteRoundsTest extends GameTest {
	static VoteManager votes;
	class_3222 player;

	@BeforeAll
	static void start() {
		votes = KickChaosMod.getInstance().getVoteManager();
	}

	@BeforeEach
	void fresh() {
		player = Games.freshPlayer(game);
		votes.setShortVotingRemaining(0);
		// Five-second rounds end well inside the 7000 ms limits that tickUntil is given below.
		ModConfig.setVotingDuration(5);
		votes.startVoting();
		game.newChat();
	}

	@Test
	void aPausedRoundWaitsAndTheResumedRoundsWinnerRunsOnThePlayerAndTheClient() throws Exception {
		votes.pause();
		// Ticking for six seconds, past the 5 second round, shows that a paused round does not
		// end.
		long pausedUntil = System.currentTimeMillis() + 6000;
		while (System.currentTimeMillis() < pausedUntil) {
			game.tick();
			Thread.sleep(20);
		}
		assertTrue(votes.isVotingActive());
		votes.resume();
		// TELEPORT_OVERWORLD can be offered too, and it only acts on players in the Nether.
		int option = votes.getCurrentEvents().get(0) == ChaosEvent.TELEPORT_OVERWORLD ? 2 : 1;
		// Options are numbered from 1, so option 2 is index 1.
		ChaosEvent winner = votes.getCurrentEvents().get(option - 1);
		votes.addVote("viewer", option);
		// Chat is drained after the vote so the winner's message is the only new text read
		// afterwards.
		game.newChat();
		Games.tickUntil(game, () -> !votes.isVotingActive(), 7000);
		String chat = game.newChat();
		assertTrue(chat.contains("[chat] " + winner.getMessage()), winner + " in " + chat);
		// One more tick lets the client catch up before its state and the HUD, which names the
		// winner in English, are checked.
		game.tick();
		assertFalse(ClientVoteState.isVotingActive());
		assertTrue(game.input("hud").contains("text \"" + winner.getEnglishDisplayName() + "\""));
	}

	@Test
	void optionFourSendsOnlyAPlayerInTheNetherToTheOverworld() throws Exception {
		// After TELEPORT_NETHER, the next round must offer four events with TELEPORT_OVERWORLD
		// last.
		force(ChaosEvent.TELEPORT_NETHER);
		votes.startVoting();
		game.tick();
		assertEquals(4, ClientVoteState.getCurrentEvents().size());
		assertSame(ChaosEvent.TELEPORT_OVERWORLD, ClientVoteState.getCurrentEvents().get(3));

		// A second player is added to the server's player list only for this round. It is removed
		// in finally, so later tests see one player even if the wait times out.
		class_3222 other = new class_3222(game.server, game.server.method_30002(), "Other", 0);
		game.server.method_30002().method_8649(other);
		other.method_5814(40.5, 64, 40.5);
		game.server.method_3760().method_14571().add(other);
		votes.addVote("viewer", 4);
		try {
			Games.tickUntil(game, () -> !votes.isVotingActive(), 7000);
		} finally {
			game.server.method_3760().method_14571().remove(other);
		}
		// The voted option brings the player to block (0,64,0) in the method_30002 world, while
		// the other player stays at (40,64,40).
		assertSame(game.server.method_30002(), player.method_37908());
		assertEquals(new class_2338(0, 64, 0), player.method_24515());
		assertEquals(new class_2338(40, 64, 40), other.method_24515());
	}

	@Test
	void onlyEnabledEventsAreOfferedAndNeverGoToSpaceWhileAPlayerIsInTheNether() {
		// Five events are enabled. TELEPORT_UPSIDE must not be offered while the player is in the
		// Nether, but must appear once freshPlayer moves the player back; 60 random rounds in each
		// phase give every allowed event many chances.
		Set<ChaosEvent> enabled = Set.of(ChaosEvent.SPAWN_ZOMBIES, ChaosEvent.SPAWN_CREEPERS, ChaosEvent.SPAWN_LUCKY_BLOCK, ChaosEvent.NAUSEA, ChaosEvent.TELEPORT_UPSIDE);
		for (ChaosEvent event : ChaosEvent.values()) ModConfig.setEventEnabled(event, enabled.contains(event));
		force(ChaosEvent.TELEPORT_NETHER);
		Set<ChaosEvent> offered = new HashSet<>();
		for (int round = 0; round < 60; round++) {
			votes.startVoting();
			offered.addAll(votes.getCurrentEvents());
		}
		assertEquals(Set.of(ChaosEvent.SPAWN_ZOMBIES, ChaosEvent.SPAWN_CREEPERS, ChaosEvent.SPAWN_LUCKY_BLOCK, ChaosEvent.NAUSEA), offered);

		Games.freshPlayer(game);
		for (int round = 0; round < 60; round++) {
			votes.startVoting();
			offered.addAll(votes.getCurrentEvents());
		}
		assertEquals(enabled, offered);
		// Every event is enabled again so later tests see the full list.
		for (ChaosEvent event : ChaosEvent.values()) ModConfig.setEventEnabled(event, true);
	}

	@Test
	void eventTimeMakesTheNextRoundsShort() {
		// A 120 second round starts with more than 100000 ms left. After EVENT_TIME, three short
		// rounds are counted and the next lasts at most 30000 ms, while the configured duration
		// stays 120.
		ModConfig.setVotingDuration(120);
		votes.startVoting();
		assertTrue(votes.getRemainingTime() > 100000);
		force(ChaosEvent.EVENT_TIME);
		assertEquals(3, votes.getShortVotingRemaining());
		votes.startVoting();
		assertTrue(votes.getRemainingTime() <= 30000);
		assertEquals(120, ModConfig.getVotingDuration());
	}

	@Test
	void withOneVotePerUserOffAViewerMayVoteAgain() {
		votes.startVoting();
		// The handler wraps the same VoteManager, so chat text turns straight into votes.
		MessageHandler chat = new MessageHandler(votes);
		ModConfig.setOneVotePerUser(false);
		chat.handleMessage("viewer", "1");
		// With repeat votes allowed, "viewer" and " 1 " from "VIEWER" both count for option 1,
		// while "hello" and "5" add nothing. Once one vote per user is on again, a further "1"
		// from the same name is refused and the count stays 2.
		chat.handleMessage("VIEWER", " 1 ");
		chat.handleMessage("viewer", "hello");
		chat.handleMessage("viewer", "5");
		assertEquals(2, votes.getVoteCount(1));
		ModConfig.setOneVotePerUser(true);
		chat.handleMessage("viewer", "1");
		assertEquals(2, votes.getVoteCount(1));
	}
}
