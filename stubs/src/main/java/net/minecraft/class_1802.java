// Stand-in for Minecraft's Items (class_1802): the items this mod uses, plus a block item for every
// minecraft block, registered under minecraft ids.
package net.minecraft;

public class class_1802 {
	public static final class_1792 field_8162 = item("air", new class_1792(new class_1792.class_1793()));
	public static final class_1792 field_8831 = item("dirt", new class_1747(class_2246.field_10566, new class_1792.class_1793()));
	/**
	 * Spawn eggs and foods are plain items here, so using one passes; Minecraft spawns the mob or
	 * starts eating.
	 */
	public static final class_1792 field_8086 = plain("villager_spawn_egg");
	public static final class_1792 field_8107 = plain("arrow");
	public static final class_1792 field_8176 = plain("cooked_beef");
	public static final class_1792 field_8229 = plain("bread");
	public static final class_1792 field_8250 = item("diamond_shovel", new class_1766(1.5f, -3f, material(1561), new class_1792.class_1793()));
	public static final class_1792 field_8258 = item("white_bed", new class_1792(new class_1792.class_1793().method_7889(1)));
	public static final class_1792 field_8288 = item("totem_of_undying", new class_1792(new class_1792.class_1793().method_7889(1)));
	public static final class_1792 field_8367 = plain("enchanted_golden_apple");
	public static final class_1792 field_8371 = item("iron_sword", new class_1829(material(250), 3, -2.4f, new class_1792.class_1793()));
	public static final class_1792 field_8399 = item("crossbow", new class_1764(new class_1792.class_1793().maxDamage(465)));
	public static final class_1792 field_8403 = item("iron_pickaxe", new class_1810(material(250), 1, -2.8f, new class_1792.class_1793()));
	public static final class_1792 field_8433 = plain("cow_spawn_egg");
	public static final class_1792 field_8463 = plain("golden_apple");
	public static final class_1792 field_8475 = item("iron_axe", new class_1743(material(250), 6, -3.1f, new class_1792.class_1793()));
	public static final class_1792 field_8477 = plain("diamond");
	public static final class_1792 field_8600 = plain("stick");
	public static final class_1792 field_8620 = plain("iron_ingot");
	public static final class_1792 field_8634 = plain("ender_pearl");
	public static final class_1792 field_8639 = plain("firework_rocket");
	public static final class_1792 field_8668 = plain("beacon");
	public static final class_1792 field_8687 = plain("emerald");
	public static final class_1792 field_8695 = plain("gold_ingot");
	public static final class_1792 field_8699 = item("iron_shovel", new class_1766(1.5f, -3f, material(250), new class_1792.class_1793()));
	public static final class_1792 field_8713 = plain("coal");
	public static final class_1792 field_8745 = plain("leather");
	public static final class_1792 field_8803 = plain("egg");
	public static final class_1792 field_8825 = item("golden_axe", new class_1743(material(32), 6, -3f, new class_1792.class_1793()));
	public static final class_1792 field_8833 = item("elytra", new class_1792(new class_1792.class_1793().maxDamage(432)));
	public static final class_1792 field_20412 = plain("cobblestone");
	public static final class_1792 field_22020 = plain("netherite_ingot");
	public static final class_1792 field_22026 = item("netherite_hoe", new class_1766(0, 0, material(2031), new class_1792.class_1793()));
	public static final class_1792 field_8102 = item("bow", new class_1753(new class_1792.class_1793().maxDamage(384)));
	public static final class_1792 field_8523 = item("iron_chestplate", new class_1738(240));

	static {
		for (class_2248 block : class_7923.field_41175) {
			class_2960 id = class_7923.field_41175.method_10221(block);
			// Gives every minecraft block except air a block item, water and lava included, which
			// have none in Minecraft.
			if (id.method_12836().equals("minecraft") && block.method_8389() == field_8162 && block != class_2246.field_10124) {
				item(id.method_12832(), new class_1747(block, new class_1792.class_1793()));
			}
		}
	}

	private static class_1792 plain(String id) {
		return item(id, new class_1792(new class_1792.class_1793()));
	}

	private static class_1792 item(String id, class_1792 item) {
		return class_2378.method_10230(class_7923.field_41178, new class_2960("minecraft", id), item);
	}

	private static class_1832 material(int durability) {
		// Every material reports iron's mining speed, attack damage, mining level and
		// enchantability with an empty repair ingredient; Minecraft's diamond, gold and netherite
		// differ and repair with their own items.
		return new class_1832() {
			@Override
			public int method_8025() {
				return durability;
			}

			@Override
			public float method_8027() {
				return 6.0f;
			}

			@Override
			public float method_8028() {
				return 2.0f;
			}

			@Override
			public int method_8024() {
				return 2;
			}

			@Override
			public int method_8026() {
				return 14;
			}

			@Override
			public class_1856 method_8023() {
				return class_1856.method_8091();
			}
		};
	}
}
