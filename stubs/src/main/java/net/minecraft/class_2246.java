// Stand-in for Minecraft's Blocks (class_2246): the blocks this mod uses, registered under minecraft ids.
package net.minecraft;

public class class_2246 {
	public static final class_2248 field_10124 = register("air", settings(0).air());
	public static final class_2248 field_10340 = register("stone", settings(1.5f));
	public static final class_2248 field_10219 = register("grass_block", settings(0.6f));
	public static final class_2248 field_10566 = register("dirt", settings(0.5f));
	public static final class_2248 field_10033 = register("glass", settings(0.3f).notOpaque());
	public static final class_2248 field_10431 = register("oak_log", settings(2));
	public static final class_2248 field_10037 = register("spruce_log", settings(2));
	public static final class_2248 field_10511 = register("birch_log", settings(2));
	public static final class_2248 field_10306 = register("jungle_log", settings(2));
	public static final class_2248 field_10533 = register("acacia_log", settings(2));
	public static final class_2248 field_10010 = register("dark_oak_log", settings(2));
	/**
	 * Water and lava are plain blocks here and never flow as Minecraft's fluids do.
	 */
	public static final class_2248 field_10382 = register("water", settings(100).liquid());
	public static final class_2248 field_10164 = register("lava", settings(100).liquid());
	public static final class_2248 field_10515 = register("netherrack", settings(0.4f));
	/**
	 * The anvil is a plain block here, so it does not fall as Minecraft's does.
	 */
	public static final class_2248 field_10535 = register("anvil", settings(5).partial());
	public static final class_2248 field_10540 = register("obsidian", settings(50));
	public static final class_2248 field_22423 = register("crying_obsidian", settings(50));

	public static Boolean method_26114(class_2680 state, class_1922 world, class_2338 pos, class_1299<?> type) {
		return false;
	}

	public static boolean method_26122(class_2680 state, class_1922 world, class_2338 pos) {
		return false;
	}

	private static Settings settings(float hardness) {
		Settings settings = new Settings();
		settings.hardness = hardness;
		return settings;
	}

	private static class_2248 register(String id, class_4970.class_2251 settings) {
		return class_2378.method_10230(class_7923.field_41175, new class_2960("minecraft", id), new class_2248(settings));
	}

	private static class Settings extends class_4970.class_2251 {
		Settings air() {
			air = true;
			return this;
		}

		Settings liquid() {
			liquid = true;
			return this;
		}

		Settings notOpaque() {
			opaque = false;
			return this;
		}

		Settings partial() {
			fullCube = false;
			return this;
		}
	}
}
