// Stand-in for Minecraft's Block (class_2248): only the members this mod calls.
package net.minecraft;

public class class_2248 extends class_4970 implements class_1935 {
	private final class_2680 defaultState = new class_2680(this);

	public class_2248(class_4970.class_2251 settings) {
		super(settings);
	}

	public class_2680 method_9564() {
		return defaultState;
	}

	/** Called before the block is removed; the plain block does nothing more. */
	public void method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
	}

	/**
	 * Drops the block's item as an item entity at the block's centre. Only minecraft blocks drop: their
	 * loot tables ship with the game, and a mod block without a loot table drops nothing.
	 */
	public static void method_9511(class_2680 state, class_1937 world, class_2338 pos, class_2586 blockEntity, class_1297 entity, class_1799 tool) {
		class_1792 item = state.method_26204().method_8389();
		class_2960 id = class_7923.field_41175.method_10221(state.method_26204());
		if (item != class_1802.field_8162 && id != null && id.method_12836().equals("minecraft")) {
			world.method_8649(new class_1542(world, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, new class_1799(item)));
		}
	}

	@Override
	public class_1792 method_8389() {
		return class_1792.BLOCK_ITEMS.getOrDefault(this, class_1802.field_8162);
	}

	@Override
	public String toString() {
		return "Block{" + class_7923.field_41175.method_10221(this) + "}";
	}
}
