/*
 * Checks chaos events whose effect comes after force returns: a fake teleport that undoes itself,
 * a jump boost that waits for a tick and then a jump, glass under a falling player, the grass
 * health rules, and the random event that runs another event. Timing is tested with real sleeps
 * followed by game.tick() or Games.tickUntil. An effect therefore has to be both due on the clock
 * and reached by a tick.
 */
package com.example.kickchaosmod.events;

import static com.example.kickchaosmod.Games.near;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.kickchaosmod.GameTest;
import com.example.kickchaosmod.Games;

import java.util.List;

import net.minecraft.class_1294;
import net.minecraft.class_1541;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3222;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

// By name: the grass rules keep hurting for 30 s and the random event may cut max health, so they come last.
@TestMethodOrder(MethodOrderer.MethodName.class)
class TimedEventsTest extends GameTest {
	class_3222 player;

	@BeforeEach
	void fresh() {
		player = Games.freshPlayer(game);
		game.newChat();
	}

	@Test
	void fakeTeleportMovesThePlayerAndBringsThemBackAfterFiveSeconds() throws Exception {
		class_2338 start = player.method_24515();
		// Health is set to 10 first, so the 20.0 read after the return shows that the event also
		// restores health.
		player.method_6033(10);
		force(ChaosEvent.FAKE_TELEPORT);
		assertNotEquals(start, player.method_24515());
		assertEquals(64, player.method_23318());
		// After 5.3 s with no tick the player is still away; the return is only polled for with
		// tickUntil, up to its limit of 6000.
		Thread.sleep(5300);
		assertNotEquals(start, player.method_24515());
		Games.tickUntil(game, () -> player.method_24515().equals(start), 6000);
		assertEquals(20.0f, player.method_6032());

		force(ChaosEvent.FAKE_TELEPORT_END);
		// After the same wait the player is still in the field_25181 world, and a single tick
		// brings them to method_30002().
		Thread.sleep(5300);
		assertSame(game.server.method_3847(class_1937.field_25181), player.method_37908());
		game.tick();
		assertSame(game.server.method_30002(), player.method_37908());
	}

	@Test
	void hulkJumpLaunchesThePlayerWithTntOnAJump() throws Exception {
		force(ChaosEvent.HULK_JUMP);
		// After 200 ms with no tick, the field_5906 effect is still absent; one tick then applies
		// it with method_5578() of 4.
		Thread.sleep(200);
		assertNull(player.method_6112(class_1294.field_5906));
		game.tick();
		assertEquals(4, player.method_6112(class_1294.field_5906).method_5578());
		game.input("jump");
		// The "jump" input must make a class_1541 appear within radius 0.1, with method_6969() of
		// 20, and leave field_1351 of method_18798() at exactly 1.62.
		Games.tickUntil(game, () -> !near(game, class_1541.class, 0.1).isEmpty());
		assertEquals(20, near(game, class_1541.class, 0.1).get(0).method_6969());
		assertEquals(1.62, player.method_18798().field_1351, 1e-9);
		assertTrue(player.field_6037);
	}

	@Test
	void noFallPutsGlassUnderAFallingPlayer() throws Exception {
		force(ChaosEvent.NO_FALL);
		// Puts the player at y 100 with field_6017 set to 12 by hand; below is fixed at (1, -1,
		// -1) from that spot before any tick.
		player.method_20620(player.method_23317(), 100, 0.5);
		player.field_6017 = 12;
		class_2338 below = player.method_24515().method_10069(1, -1, -1);
		Games.tickUntil(game, () -> player.method_51469().method_8320(below).method_27852(class_2246.field_10033));
		// Once the field_10033 block is there, field_6017 must be back to 0.
		assertEquals(0.0f, player.field_6017);
	}

	@Test
	void standingOffOrOnGrassHurtsByTheRules() throws Exception {
		// Puts field_10340 under the player, so DONT_LEAVE_GRASS_BLOCK is broken at once: health
		// must read 19 when force returns and reach 18 or less within the tickUntil limit of 2000.
		player.method_51469().method_8501(player.method_24515().method_10074(), class_2246.field_10340.method_9564());
		force(ChaosEvent.DONT_LEAVE_GRASS_BLOCK);
		assertEquals(19.0f, player.method_6032());
		Games.tickUntil(game, () -> player.method_6032() <= 18.0f, 2000);

		player = Games.freshPlayer(game);
		force(ChaosEvent.DONT_FOOT_ON_GRASS_BLOCK);
		assertEquals(19.0f, player.method_6032());
		// After its first point of damage, DONT_FOOT_ON_GRASS_BLOCK must do no more harm at y 90,
		// even after 1.2 s and a tick.
		player.method_20620(player.method_23317(), 90, 0.5);
		Thread.sleep(1200);
		game.tick();
		assertEquals(19.0f, player.method_6032());
	}

	@Test
	void theRandomEventRunsAnotherEvent() {
		class_2338 at = player.method_24515();
		force(ChaosEvent.RANDOM_EVENT);
		List<String> chat = game.newChat().lines().toList();
		// The first chat line is the fixed announcement, and at least two more lines must follow
		// it.
		assertEquals("[chat] A random event occurred!", chat.get(0));
		assertTrue(chat.size() >= 3, chat.toString());
		// getLastLocation for RANDOM_EVENT must equal the player's position at the moment the
		// event was forced.
		assertEquals(at, EventExecutor.getLastLocation(ChaosEvent.RANDOM_EVENT));
	}
}
