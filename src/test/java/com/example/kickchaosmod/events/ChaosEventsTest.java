/*
 * Forces single chaos events and checks what each leaves in the test game: the entities that
 * appear near the player and how they are set up, the effects on the player, the blocks placed
 * around them, the world they end up in, and how the inventory changes. The @BeforeEach method
 * gives every test a fresh player and empties the chat. Several tests call Games.freshPlayer again
 * between events so that one event's blocks or position do not reach the next check. Most
 * assertions follow force directly with no tick in between; only those after game.tick() or a
 * sleep look at changes over time.
 */
package com.example.kickchaosmod.events;

import static com.example.kickchaosmod.Games.near;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.kickchaosmod.GameTest;
import com.example.kickchaosmod.Games;
import com.example.kickchaosmod.KickChaosMod;
import com.example.kickchaosmod.registry.ModBlocks;
import com.example.kickchaosmod.registry.ModItems;

import java.util.List;
import java.util.Set;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1304;
import net.minecraft.class_1542;
import net.minecraft.class_1604;
import net.minecraft.class_1642;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7260;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ChaosEventsTest extends GameTest {
	/**
	 * The player that tests act on; freshPlayer calls during a test replace it, and block() reads
	 * whichever instance is current.
	 */
	class_3222 player;

	@BeforeEach
	void fresh() {
		player = Games.freshPlayer(game);
		// Reads off the chat so far, so a later newChat() call sees only what this test's own
		// events write.
		game.newChat();
	}

	/**
	 * Block state at (dx, dy, dz) from player.method_24515(), read in the player's own world, so
	 * offsets always follow the newest player.
	 */
	class_2680 block(int dx, int dy, int dz) {
		return player.method_51469().method_8320(player.method_24515().method_10069(dx, dy, dz));
	}

	@Test
	void mobsSpawnNearThePlayer() {
		force(ChaosEvent.SPAWN_ZOMBIES);
		// This is the test's first event, so all 25 class_1642 entities within radius 8 must come
		// from SPAWN_ZOMBIES.
		assertEquals(25, near(game, class_1642.class, 8).size());
		force(ChaosEvent.SPAWN_WARDEN);
		List<class_7260> wardens = near(game, class_7260.class, 8);
		assertEquals(1, wardens.size());
		// The warden's target must be this very player instance, checked by identity rather than
		// equality.
		assertSame(player, wardens.get(0).method_5968());
		assertTrue(wardens.get(0).method_17326());
		force(ChaosEvent.SPAWN_PILLAGERS);
		// Pillagers are searched in radius 6, tighter than the 8 used for the other spawns.
		List<class_1604> pillagers = near(game, class_1604.class, 6);
		assertEquals(4, pillagers.size());
		for (class_1604 pillager : pillagers) {
			assertSame(player, pillager.method_5968());
			class_1799 weapon = pillager.method_6118(class_1304.field_6173);
			// Either of two items is accepted in the field_6173 slot; the stack's toString is the
			// failure message, so a wrong item shows which one it was.
			assertTrue(weapon.method_31574(class_1802.field_8399) || weapon.method_31574(class_1802.field_8475), weapon.toString());
		}
		force(ChaosEvent.SPAWN_CHICKEN_ZOMBIES);
		// The 25 class_1642 from SPAWN_ZOMBIES are still within radius 8, so only those with a
		// non-null method_5854() are kept; a count of exactly 10 then also requires the earlier
		// ones to have none.
		List<class_1642> riders = near(game, class_1642.class, 8).stream().filter(zombie -> zombie.method_5854() != null).toList();
		assertEquals(10, riders.size());
		assertTrue(riders.stream().allMatch(zombie -> zombie.method_6109() && zombie.method_5854().method_37908() == player.method_37908()));
		force(ChaosEvent.SPECTATOR_SPIDER);
		// After SPECTATOR_SPIDER, the entity from method_14242() is identified by its type id
		// string and must be live and in the player's world.
		net.minecraft.class_1297 camera = player.method_14242();
		assertEquals("minecraft:spider", camera.method_5864().toString());
		assertTrue(camera.method_5805() && camera.method_37908() == player.method_37908());
	}

	@Test
	void effectsLandOnThePlayer() {
		force(ChaosEvent.GIVE_SPEED);
		class_1293 speed = player.method_6112(class_1294.field_5904);
		// method_5584() must read 600 right after the event; the check after game.tick() shows
		// that it counts down by one per tick.
		assertEquals(600, speed.method_5584());
		assertEquals(4, speed.method_5578());
		force(ChaosEvent.MATRIX);
		// MATRIX must give all seven listed effects the same 600; the effect's toString names the
		// one that fails.
		for (var effect : List.of(class_1294.field_5925, class_1294.field_5912, class_1294.field_5905, class_1294.field_5906, class_1294.field_5927, class_1294.field_5923, class_1294.field_5900)) {
			assertEquals(600, player.method_6112(effect).method_5584(), effect.toString());
		}
		game.tick();
		// The speed effect from GIVE_SPEED is still there after MATRIX and has gone from 600 to
		// 599 after a single tick.
		assertEquals(599, player.method_6112(class_1294.field_5904).method_5584());
	}

	@Test
	void blocksArePlacedAroundThePlayer() {
		force(ChaosEvent.BURY_PLAYER);
		// BURY_PLAYER must keep a three-high open column at the player, from y 0 to 2, and put
		// field_10340 in each of the eight cells around it on those three levels.
		for (int y = 0; y <= 2; y++) {
			assertTrue(block(0, y, 0).method_26215());
			// The eight (dx, dz) pairs around the column, skipping (0, 0), which is checked as
			// open just above.
			for (int[] side : new int[][] {{-1, -1}, {-1, 0}, {-1, 1}, {0, -1}, {0, 1}, {1, -1}, {1, 0}, {1, 1}}) {
				assertSame(class_2246.field_10340, block(side[0], y, side[1]).method_26204());
			}
		}

		// A fresh player, so the anvil count is measured around a new position and not around the
		// stone shell.
		player = Games.freshPlayer(game);
		force(ChaosEvent.RAIN_ANVILS);
		// Of the entries in placedBlocks(), only field_10535 at height 84 and within 9 of the
		// player's x are counted; z is not checked. The event must place at least 11 of them.
		long anvils = player.method_51469().placedBlocks().entrySet().stream()
				.filter(e -> e.getValue().method_27852(class_2246.field_10535) && e.getKey().method_10264() == 84
						&& Math.abs(e.getKey().method_10263() - player.method_24515().method_10263()) <= 9).count();
		assertTrue(anvils > 10, "anvils: " + anvils);

		player = Games.freshPlayer(game);
		force(ChaosEvent.SPAWN_LUCKY_BLOCK);
		// SPAWN_LUCKY_BLOCK must put ModBlocks.LUCKY_BLOCK three cells ahead on z, at the player's
		// own level.
		assertSame(ModBlocks.LUCKY_BLOCK, block(0, 0, 3).method_26204());
		player = Games.freshPlayer(game);
		// Sets the two cells under that spot, at y -1 and -2, to field_10124 before
		// SPAWN_3_LUCKY_BLOCK; all three blocks are then expected at y -2, at dx 0, 5 and 10.
		player.method_51469().method_8501(player.method_24515().method_10069(0, -1, 3), class_2246.field_10124.method_9564());
		player.method_51469().method_8501(player.method_24515().method_10069(0, -2, 3), class_2246.field_10124.method_9564());
		force(ChaosEvent.SPAWN_3_LUCKY_BLOCK);
		for (int dx : new int[] {0, 5, 10}) {
			assertSame(ModBlocks.LUCKY_BLOCK, block(dx, -2, 3).method_26204(), "at +" + dx);
		}
	}

	@Test
	void teleportsMoveThePlayerBetweenWorldsAndUp() {
		force(ChaosEvent.LAUNCH_UP);
		// From the fresh player, LAUNCH_UP must leave y at exactly 264.
		assertEquals(264, player.method_23318());

		force(ChaosEvent.TELEPORT_NETHER);
		class_3218 nether = game.server.method_3847(class_1937.field_25180);
		assertSame(nether, player.method_37908());
		// The nether arrival is fixed at (0, 80, 0), with field_10515 one level below and one step
		// diagonal at (1, 79, -1).
		assertEquals(new class_2338(0, 80, 0), player.method_24515());
		assertSame(class_2246.field_10515, nether.method_8320(new class_2338(1, 79, -1)).method_26204());
		// method_27909() of the nether must yield at least one element after the teleport.
		assertTrue(nether.method_27909().iterator().hasNext());
		// Reads off the chat so that the text checked below comes only from the second LAUNCH_UP.
		game.newChat();
		force(ChaosEvent.LAUNCH_UP);
		// In the nether, LAUNCH_UP must leave y at 80 and post a chat line containing "no se puede
		// realizar".
		assertEquals(80, player.method_23318());
		assertTrue(game.newChat().contains("no se puede realizar"));

		force(ChaosEvent.TELEPORT_END);
		assertSame(game.server.method_3847(class_1937.field_25181), player.method_37908());
		class_1661 inventory = player.method_31548();
		// TELEPORT_END adds fixed amounts: 8, 64 and 15. countOf sums all slots, so each amount
		// holds even when split over several stacks.
		assertEquals(8, countOf(inventory, class_1802.field_8258));
		assertEquals(64, countOf(inventory, class_1802.field_8831));
		assertEquals(15, countOf(inventory, class_2246.field_22423.method_8389()));

		force(ChaosEvent.TELEPORT_OVERWORLD);
		class_3218 overworld = game.server.method_30002();
		assertSame(overworld, player.method_37908());
		// The overworld arrival is fixed at (0, 64, 0), with field_10219 at (1, 63, 1) and an open
		// cell at (-1, 66, 1).
		assertEquals(new class_2338(0, 64, 0), player.method_24515());
		assertSame(class_2246.field_10219, overworld.method_8320(new class_2338(1, 63, 1)).method_26204());
		assertTrue(overworld.method_8320(new class_2338(-1, 66, 1)).method_26215());

		player = Games.freshPlayer(game);
		// Starts from y 60 with z 0.5, to see that TELEPORT_RANDOM sets its own height.
		player.method_20620(player.method_23317(), 60, 0.5);
		force(ChaosEvent.TELEPORT_RANDOM);
		assertEquals(64, player.method_23318());
		// x minus the x of method_24515() must be 0.5: for x 12.5 that gives 12.5 - 12 - 0.5 = 0,
		// within the 1e-9 tolerance.
		assertTrue(Math.abs(player.method_23317() - player.method_24515().method_10263() - 0.5) < 1e-9);
		assertTrue(game.newChat().contains("teletransportado con éxito"));
	}

	/**
	 * Sums method_7947() over every slot from 0 to method_5439() that matches item, giving 0 when
	 * none does, which lets tests prove an item is gone.
	 */
	static int countOf(class_1661 inventory, net.minecraft.class_1792 item) {
		int count = 0;
		for (int i = 0; i < inventory.method_5439(); i++) {
			if (inventory.method_5438(i).method_31574(item)) count += inventory.method_5438(i).method_7947();
		}
		return count;
	}

	@Test
	void inventoryEventsGiveDropAndStrip() {
		class_1661 inventory = player.method_31548();
		force(ChaosEvent.GIVE_IRON_ITEMS);
		// GIVE_IRON_ITEMS must add exactly one of each of these four items.
		for (var item : List.of(class_1802.field_8403, class_1802.field_8475, class_1802.field_8371, class_1802.field_8699)) {
			assertEquals(1, countOf(inventory, item));
		}
		// Five more stacks, one of 16 and one of 5, to see which items PEACEFUL_STRIP takes and
		// which it leaves.
		inventory.method_7394(new class_1799(class_1802.field_8102));
		inventory.method_7394(new class_1799(class_1802.field_8107, 16));
		inventory.method_7394(new class_1799(class_1802.field_8523));
		inventory.method_7394(new class_1799(class_1802.field_8399));
		inventory.method_7394(new class_1799(class_1802.field_8229, 5));
		force(ChaosEvent.PEACEFUL_STRIP);
		// PEACEFUL_STRIP must take field_8371 from the iron set plus four of the added stacks,
		// including the 16, while field_8403 and the 5 of field_8229 remain.
		for (var gone : List.of(class_1802.field_8371, class_1802.field_8102, class_1802.field_8107, class_1802.field_8523, class_1802.field_8399)) {
			assertEquals(0, countOf(inventory, gone), gone.toString());
		}
		assertEquals(1, countOf(inventory, class_1802.field_8403));
		assertEquals(5, countOf(inventory, class_1802.field_8229));

		force(ChaosEvent.INVENTORY_FORCE_STACK_ONE);
		// INVENTORY_FORCE_STACK_ONE cuts the stack of 5 field_8229 down to 1.
		assertEquals(1, countOf(inventory, class_1802.field_8229));

		force(ChaosEvent.GIVE_LUCKY_BLOCK);
		assertEquals(6, countOf(inventory, ModItems.LUCKY_BLOCK));

		force(ChaosEvent.IMORTALUZ_HAZINESI);
		class_1799 treasure = stackOf(inventory, ModItems.IMORTALUZ_HAZINESI_PICKAXE);
		// The first IMORTALUZ_HAZINESI_PICKAXE stack must carry the name "Zorvath Hazinesi" and a
		// method_7919() of 1024.
		assertEquals("Zorvath Hazinesi", treasure.method_7964());
		assertEquals(1024, treasure.method_7919());

		force(ChaosEvent.CURSE_ITEM);
		// The token's method_7969() must contain the key kickchaosmod_cursed_token, and
		// KickChaosMod must list the player's id as cursed.
		assertTrue(stackOf(inventory, ModItems.CURSED_TOKEN).method_7969().method_10545("kickchaosmod_cursed_token"));
		assertTrue(KickChaosMod.getInstance().isCursed(player.method_5667()));
		// Clears the curse from the KickChaosMod instance so it does not stay on this player's id.
		KickChaosMod.getInstance().removeCursedPlayer(player.method_5667());

		force(ChaosEvent.DROP_ITEMS);
		for (int i = 0; i < inventory.method_5439(); i++) {
			assertTrue(inventory.method_5438(i).method_7960());
		}
		// Item entities within radius 1 are mapped to their items and compared as a set, so counts
		// and duplicates do not matter. The five items PEACEFUL_STRIP removed are absent, and the
		// seven left must all be dropped.
		Set<net.minecraft.class_1792> dropped = Set.copyOf(near(game, class_1542.class, 1).stream().map(item -> item.method_6983().method_7909()).toList());
		assertEquals(Set.of(class_1802.field_8403, class_1802.field_8475, class_1802.field_8699, class_1802.field_8229, ModItems.LUCKY_BLOCK,
				ModItems.IMORTALUZ_HAZINESI_PICKAXE, ModItems.CURSED_TOKEN), dropped);
	}

	/**
	 * Returns the first stack that matches item. When no slot holds it, throws AssertionError
	 * naming the item, which fails the test.
	 */
	static class_1799 stackOf(class_1661 inventory, net.minecraft.class_1792 item) {
		for (int i = 0; i < inventory.method_5439(); i++) {
			if (inventory.method_5438(i).method_31574(item)) return inventory.method_5438(i);
		}
		throw new AssertionError("no " + item);
	}

	@Test
	void heartEventsCutMaxHealthForTwentySeconds() throws Exception {
		force(ChaosEvent.ONE_HEART);
		// ONE_HEART sets both method_6063() and method_6032() to 2.0; HALF_HEART then sets both to
		// 1.0.
		assertEquals(2.0f, player.method_6063());
		assertEquals(2.0f, player.method_6032());
		force(ChaosEvent.HALF_HEART);
		assertEquals(1.0f, player.method_6063());
		assertEquals(1.0f, player.method_6032());
		// Waits 20.3 s of wall-clock time. Max health still reads 1.0 until game.tick(), so the
		// restore is due by the clock but is applied only on a tick, and it brings both values
		// back to 20.0.
		Thread.sleep(20300);
		assertEquals(1.0f, player.method_6063());
		game.tick();
		assertEquals(20.0f, player.method_6063());
		assertEquals(20.0f, player.method_6032());
	}
}
