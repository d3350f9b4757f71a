/*
 * Runs a started client against a local KickServer. System properties point the mod's socket and
 * API URLs at it, and the config written before Games.start picks chatroom 1001 with one vote per
 * user. Each test starts a voting round, waits until the client shows no votes for options 1 to 3,
 * then checks chat votes in both VoteManager and ClientVoteState.
 */
package com.example.kickchaosmod.websocket;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.kickchaosmod.Games;
import com.example.kickchaosmod.KickChaosMod;
import com.example.kickchaosmod.VoteManager;
import com.example.kickchaosmod.client.state.ClientVoteState;
import com.example.kickchaosmod.util.ApiHelper;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import kick.KickServer;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

// By name: the channel switch comes after the test on the configured channel.
@TestMethodOrder(MethodOrderer.MethodName.class)
class KickChatTest {
	@TempDir
	static Path gameDir;
	static KickServer kick;
	static Main game;
	static VoteManager votes;

	@BeforeAll
	static void start() throws Exception {
		// Port 0 gives each server a free port; the slugs streamer and other map to ids 1001 and
		// 2002.
		kick = new KickServer(0, 0, Map.of("streamer", "1001", "other", "2002"));
		System.setProperty("kickchaosmod.socketUrl", kick.socketUrl());
		System.setProperty("kickchaosmod.apiUrl", kick.apiUrl());
		Files.createDirectories(gameDir.resolve("config"));
		Files.writeString(gameDir.resolve("config/kickchaosmod.json"), "{\"streamerMode\": true, \"channelId\": \"1001\", \"kickUsername\": \"streamer\", \"oneVotePerUser\": true, \"votingDuration\": 45}");
		game = Games.start(gameDir);
		votes = KickChaosMod.getInstance().getVoteManager();
	}

	@AfterAll
	static void stop() throws Exception {
		kick.stop();
	}

	@BeforeEach
	void newRound() throws Exception {
		game.tick();
		votes.startVoting();
		Games.tickUntil(game, () -> ClientVoteState.getVoteCount(1) + ClientVoteState.getVoteCount(2) + ClientVoteState.getVoteCount(3) == 0);
	}

	/** Sends the lines, then a marker vote for option 4 from the same chatroom, and waits until it is counted. */
	static void chat(String slug, String... lines) throws Exception {
		for (String line : lines) kick.chat(slug + " " + line);
		// nanoTime makes every marker a new user, so its vote always counts under one vote per
		// user. The lines sent earlier on the same socket arrive before it.
		kick.chat(slug + " marker" + System.nanoTime() + ": 4");
		Games.tickUntil(game, () -> votes.getVoteCount(4) == 1);
	}

	@Test
	void aViewersFirstVoteCountsOnceAndReachesTheClient() throws Exception {
		// chat() reaches only sockets that are already subscribed, so the test waits for the mod's
		// subscription first.
		Games.tickUntil(game, () -> kick.subscribers("chatrooms.1001.v2") == 1);
		// viewer1's second vote and viewer2's "hello" must not count, so option 2 gains one vote,
		// and the client shows it too.
		chat("streamer", "viewer1: 2", "viewer1: 3", "viewer2: hello");
		assertEquals(1, votes.getVoteCount(2));
		assertEquals(0, votes.getVoteCount(3));
		assertEquals(1, ClientVoteState.getVoteCount(2));
	}

	@Test
	void fetchChannelIdAsksTheApiForTheUser() throws Exception {
		assertEquals("1001", ApiHelper.fetchChannelId("streamer").get());
		// The server's 404 for an unknown slug must come back as the cause of an
		// ExecutionException, with 404 in its message.
		ExecutionException failure = assertThrows(ExecutionException.class, () -> ApiHelper.fetchChannelId("nobody").get());
		assertTrue(failure.getCause().getMessage().contains("404"), failure.getCause().getMessage());
	}

	@Test
	void afterSavingANewChannelIdOnlyItsChatroomCounts() throws Exception {
		game.input("menu");
		game.input("type 6 2002");
		game.input("click 7");
		Games.tickUntil(game, () -> kick.subscribers("chatrooms.2002.v2") == 1 && kick.subscribers("chatrooms.1001.v2") == 0);
		// After the switch, this vote for 1 from chatroom 1001 reaches no subscriber and is not
		// counted; the vote for 2 from 2002 is.
		kick.chat("streamer viewer3: 1");
		chat("other", "viewer4: 2");
		assertEquals(0, votes.getVoteCount(1));
		assertEquals(1, votes.getVoteCount(2));
	}
}
