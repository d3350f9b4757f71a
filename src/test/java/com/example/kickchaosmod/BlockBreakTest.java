/*
 * Drives the block-breaking powers end to end through the shared game. Each test forces a chaos
 * event or holds the special pickaxe, places blocks near a freshly reset player and breaks one
 * with the game's "break x y z" input. It then checks which blocks turned to air, the tool's
 * counter and how many item entities lie nearby. The helpers at, place, hold and breakBlock all
 * work from the player that fresh() sets up. endPowers clears the vein, lumberjack and lucky dig
 * powers after every test, so a power from one test cannot change what another test's break does.
 */
package com.example.kickchaosmod;

import static com.example.kickchaosmod.Games.near;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.kickchaosmod.events.ChaosEvent;
import com.example.kickchaosmod.registry.ModItems;

import java.util.List;
import java.util.Set;

import net.minecraft.class_1294;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BlockBreakTest extends GameTest {
	class_3222 player;
	class_3218 world;

	@BeforeEach
	void fresh() {
		// freshPlayer moves the one shared player 100 blocks further along x and empties its
		// inventory, so blocks and drops from earlier tests stay out of near()'s range.
		player = Games.freshPlayer(game);
		world = player.method_51469();
	}

	@AfterEach
	void endPowers() {
		KickChaosMod mod = KickChaosMod.getInstance();
		mod.removeVeinMinerPlayer(player.method_5667());
		mod.removeLumberjackPlayer(player.method_5667());
		mod.removeLuckyDigPlayer(player.method_5667());
	}

	/**
	 * Offsets are taken from the player's position as method_24515 gives it, so each layout moves
	 * with the spot that fresh() picked.
	 */
	class_2338 at(int dx, int dy, int dz) {
		return player.method_24515().method_10069(dx, dy, dz);
	}

	void place(class_2248 block, class_2338... positions) {
		for (class_2338 pos : positions) world.method_8501(pos, block.method_9564());
	}

	class_1799 hold(class_1792 item) {
		class_1799 stack = new class_1799(item);
		// The new stack goes into the slot that field_7545 names, and that same object is returned
		// so callers can set or read its counter around the break.
		player.method_31548().method_5447(player.method_31548().field_7545, stack);
		return stack;
	}

	void breakBlock(class_2338 pos) {
		// Coordinates are sent space-separated; a block at (102, 66, 0) becomes "break 102 66 0".
		game.input("break " + pos.method_10263() + " " + pos.method_10264() + " " + pos.method_10260());
	}

	boolean isAir(class_2338 pos) {
		return world.method_8320(pos).method_26215();
	}

	@Test
	void veinMinerBreaksTheConnectedVeinWithAPickaxeOnly() {
		force(ChaosEvent.VEIN_MINER);
		// The five stones join face to face: three along x, one up, then one along z. The block
		// apart is offset (1,1,1) from the last vein block, touching it only at a corner, so the
		// test requires corner contact not to join the vein.
		class_2338[] vein = {at(2, 2, 0), at(3, 2, 0), at(4, 2, 0), at(4, 3, 0), at(4, 3, 1)};
		class_2338 apart = at(5, 4, 2);
		place(class_2246.field_10540, vein);
		place(class_2246.field_10540, apart);
		class_1799 pickaxe = hold(class_1802.field_8403);
		// The counter is set to 5 and 6 is expected below, so the whole five-block break must add
		// exactly one, not one per block.
		pickaxe.method_7974(5);
		breakBlock(vein[0]);
		for (class_2338 pos : vein) assertTrue(isAir(pos), pos.toString());
		assertSame(class_2246.field_10540, world.method_8320(apart).method_26204());
		assertEquals(6, pickaxe.method_7919());
		// Five item entities within 6 blocks: one for each vein block, none from the stone left
		// standing.
		assertEquals(5, near(game, class_1542.class, 6).size());

		// The vein is rebuilt and struck while holding field_8475 instead; this time only the
		// struck block may become air.
		place(class_2246.field_10540, vein);
		hold(class_1802.field_8475);
		breakBlock(vein[0]);
		assertTrue(isAir(vein[0]));
		for (int i = 1; i < vein.length; i++) assertSame(class_2246.field_10540, world.method_8320(vein[i]).method_26204());
	}

	@Test
	void lumberjackFellsConnectedLogsWithAnAxeOnly() {
		force(ChaosEvent.LUMBERJACK);
		// Four logs are stacked upward with a field_10037 block beside the top one. All five must
		// fall, while the stone beside the trunk at (1,1,0) must stay.
		class_2338[] tree = {at(2, 0, 0), at(2, 1, 0), at(2, 2, 0), at(2, 3, 0), at(3, 3, 0)};
		place(class_2246.field_10431, tree[0], tree[1], tree[2], tree[3]);
		place(class_2246.field_10037, tree[4]);
		place(class_2246.field_10540, at(1, 1, 0));
		hold(class_1802.field_8475);
		breakBlock(tree[0]);
		for (class_2338 pos : tree) assertTrue(isAir(pos), pos.toString());
		assertSame(class_2246.field_10540, world.method_8320(at(1, 1, 0)).method_26204());

		// Two logs are placed again and struck with the pickaxe from the vein test, and the log
		// above must remain.
		place(class_2246.field_10431, tree[0], tree[1]);
		hold(class_1802.field_8403);
		breakBlock(tree[0]);
		assertSame(class_2246.field_10431, world.method_8320(tree[1]).method_26204());
	}

	@Test
	void luckyDigDropsAnExtraReward() {
		force(ChaosEvent.LUCKY_DIG);
		class_2338 pos = at(2, 0, 0);
		place(class_2246.field_10540, pos);
		breakBlock(pos);
		// The stacks are read from item entities within 3 blocks; exactly two are expected, the
		// stone's own drop and one reward.
		List<class_1799> drops = near(game, class_1542.class, 3).stream().map(class_1542::method_6983).toList();
		assertEquals(2, drops.size());
		Set<class_1792> rewards = Set.of(class_1802.field_8477, class_1802.field_8687, class_1802.field_8620, class_1802.field_8695,
				class_1802.field_8713, class_1802.field_20412, class_1802.field_8831, class_1802.field_8600);
		// The reward is the stack that is not the stone's item; orElseThrow fails the test if both
		// stacks are stone.
		class_1799 reward = drops.stream().filter(stack -> !stack.method_31574(class_2246.field_10540.method_8389())).findFirst().orElseThrow();
		// Any of the eight listed items passes, with a count from 1 to 4.
		assertTrue(rewards.contains(reward.method_7909()) && reward.method_7947() >= 1 && reward.method_7947() <= 4, reward.toString());
	}

	@Test
	void theTreasurePickaxeDropsTwiceMoreAndTiresWhileHeld() {
		hold(ModItems.IMORTALUZ_HAZINESI_PICKAXE);
		class_2338 pos = at(2, 0, 0);
		place(class_2246.field_10540, pos);
		breakBlock(pos);
		// Three item entities come from a single stone: the normal drop plus two more.
		assertEquals(3, near(game, class_1542.class, 3).size());
		// One tick runs before the check. The player must then have a field_5901 entry whose
		// method_5578 is 1; a missing entry fails with a NullPointerException.
		game.tick();
		assertEquals(1, player.method_6112(class_1294.field_5901).method_5578());
	}
}
