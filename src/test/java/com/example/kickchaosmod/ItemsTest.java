/*
 * Checks two item behaviours in the shared game: breaking a lucky block must change something
 * nearby, and the cursed token from CURSE_ITEM must come back when taken out and do nothing when
 * used. Each lucky block round snapshots the placed-block map and the count of nearby entities
 * before the break and compares them after. Any outcome that adds an entity or alters another
 * block therefore passes.
 */
package com.example.kickchaosmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.kickchaosmod.events.ChaosEvent;
import com.example.kickchaosmod.registry.ModBlocks;
import com.example.kickchaosmod.registry.ModItems;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1838;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;

class ItemsTest extends GameTest {

	@Test
	void breakingALuckyBlockChangesTheWorldAndRemovesIt() {
		// Thirty rounds, each on a new spot, give a random outcome many chances to produce no
		// visible change.
		for (int round = 0; round < 30; round++) {
			class_3222 player = Games.freshPlayer(game);
			class_3218 world = player.method_51469();
			class_2338 pos = player.method_24515().method_10069(2, 0, 0);
			world.method_8501(pos, ModBlocks.LUCKY_BLOCK.method_9564());
			// A copy is taken because the world's map changes with the break. The lucky block's
			// own position is dropped from both maps, so its removal alone does not count as a
			// change.
			Map<class_2338, class_2680> blocks = new HashMap<>(world.placedBlocks());
			int entities = Games.near(game, class_1297.class, 16).size();
			game.input("break " + pos.method_10263() + " " + pos.method_10264() + " " + pos.method_10260());
			assertTrue(world.method_8320(pos).method_26215());
			blocks.remove(pos);
			Map<class_2338, class_2680> after = new HashMap<>(world.placedBlocks());
			after.remove(pos);
			// A round passes if more entities stand within 16 blocks or any other block differs.
			assertTrue(Games.near(game, class_1297.class, 16).size() > entities || !after.equals(blocks), "round " + round);
		}
	}

	@Test
	void aCursedPlayerGetsTheTokenBackAndUsingItDoesNothing() {
		class_3222 player = Games.freshPlayer(game);
		class_1661 inventory = player.method_31548();
		force(ChaosEvent.CURSE_ITEM);
		// Taking the token leaves slot 0 empty. After one tick a different stack must be back
		// there, carrying the cursed name and tag.
		class_1799 token = inventory.method_5441(0);
		assertSame(ModItems.CURSED_TOKEN, token.method_7909());
		assertTrue(inventory.method_5438(0).method_7960());
		game.tick();
		class_1799 back = inventory.method_5438(0);
		assertSame(ModItems.CURSED_TOKEN, back.method_7909());
		assertNotEquals(token, back);
		assertEquals("Objetos malditos", back.method_7964());
		assertTrue(back.method_7969().method_10545("kickchaosmod_cursed_token"));

		// Both use paths must answer field_5811 and leave the same stack, still count 1, in slot
		// 0.
		class_1271<class_1799> used = back.method_7909().method_7836(player.method_51469(), player, class_1268.field_5808);
		assertSame(class_1269.field_5811, used.method_5467());
		assertSame(back, used.method_5466());
		assertSame(class_1269.field_5811, back.method_7909().method_7884(new class_1838()));
		assertSame(back, inventory.method_5438(0));
		assertEquals(1, back.method_7947());

		// With the slot cleared and another item put in, a tick must not displace it, so a second
		// add still stacks to 2.
		inventory.method_5441(0);
		inventory.method_7394(new class_1799(class_1802.field_8600));
		game.tick();
		inventory.method_7394(new class_1799(class_1802.field_8600));
		assertEquals(2, inventory.method_5438(0).method_7947());
	}
}
