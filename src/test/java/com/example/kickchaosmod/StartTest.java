/*
 * Starts its own game in a temporary folder with the client language set to tr_tr. It checks what
 * the mod sets up at start: registry entries under kickchaosmod, the config file with its
 * defaults, the four commands, localized chat, the first vote, and the vote state sent to a
 * joining player. Setup does not tick, unlike GameTest, so the vote tests tick for themselves. All
 * methods share the one game.
 */
package com.example.kickchaosmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.kickchaosmod.client.state.ClientVoteState;
import com.example.kickchaosmod.events.ChaosEvent;
import com.example.kickchaosmod.registry.ModBlocks;
import com.example.kickchaosmod.registry.ModItems;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_2960;
import net.minecraft.class_3244;
import net.minecraft.class_7923;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest {
	@TempDir
	static Path gameDir;
	static Main game;

	@BeforeAll
	static void start() throws Exception {
		// options.txt is written before start so the client picks up the Turkish language; the
		// chat test depends on it.
		Files.writeString(gameDir.resolve("options.txt"), "lang:tr_tr\n");
		game = Games.start(gameDir);
	}

	@Test
	void theModStartsWithItsBlockItemsConfigAndCommands() throws Exception {
		assertEquals(ModBlocks.LUCKY_BLOCK, class_7923.field_41175.method_10223(new class_2960("kickchaosmod", "lucky_block")));
		assertEquals(ModItems.LUCKY_BLOCK, class_7923.field_41178.method_10223(new class_2960("kickchaosmod", "lucky_block")));
		assertEquals(ModItems.CURSED_TOKEN, class_7923.field_41178.method_10223(new class_2960("kickchaosmod", "cursed_token")));
		assertEquals(ModItems.IMORTALUZ_HAZINESI_PICKAXE, class_7923.field_41178.method_10223(new class_2960("kickchaosmod", "imortaluz_hazinesi_pickaxe")));
		String config = Files.readString(gameDir.resolve("config/kickchaosmod.json"));
		// The freshly written file must hold a 45 second vote and streamer mode on; the whole file
		// is printed if the check fails.
		assertTrue(config.contains("\"votingDuration\": 45") && config.contains("\"streamerMode\": true"), config);
		// Sorting makes the comparison independent of the order in which the dispatcher returns
		// its roots.
		assertEquals(List.of("kc-events", "kc-force", "kc-skip", "kc-time"),
				game.server.method_3734().method_9235().getRoots().keySet().stream().sorted().toList());
	}

	@Test
	void aTurkishClientShowsTheEventsInTurkish() {
		game.input("/kc-force " + ChaosEvent.GIVE_SLOWNESS.ordinal());
		// The forced event's message comes out in Turkish, so chat text is resolved through the
		// client's language.
		assertTrue(game.newChat().contains("[chat] Yavaşlama efekti!"));
	}

	@Test
	void theFirstTickStartsAVoteThatTheClientShows() {
		game.tick();
		VoteManager votes = KickChaosMod.getInstance().getVoteManager();
		assertTrue(votes.isVotingActive());
		assertTrue(ClientVoteState.isVotingActive());
		assertEquals(votes.getCurrentEvents(), ClientVoteState.getCurrentEvents());
		// One to three events are offered. More than 40000 ms remaining fits a 45 second round
		// that has just begun.
		assertTrue(ClientVoteState.getCurrentEvents().size() <= 3 && !ClientVoteState.getCurrentEvents().isEmpty());
		assertTrue(ClientVoteState.getRemainingTimeMs() > 40000);
	}

	@Test
	void aPlayerWhoJoinsGetsTheVoteState() {
		game.tick();
		// Client state is wiped first, so the checks pass only if the join handler sends the state
		// again. The join event is fired by hand for the same player, and the client then runs
		// method_1574.
		ClientVoteState.updateVoteState(false, 0, false, List.of(), new int[0]);
		ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(new class_3244(game.player), new PacketSender() {}, game.server);
		game.client.method_1574();
		assertTrue(ClientVoteState.isVotingActive());
		assertTrue(ClientVoteState.isStreamerMode());
		assertEquals(KickChaosMod.getInstance().getVoteManager().getCurrentEvents(), ClientVoteState.getCurrentEvents());
		assertFalse(ClientVoteState.getCurrentEvents().isEmpty());
	}
}
