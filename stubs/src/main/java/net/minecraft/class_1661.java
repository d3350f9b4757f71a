// Stand-in for Minecraft's PlayerInventory (class_1661): 36 main slots (0-8 the hotbar), 4 armour, 1 offhand.
package net.minecraft;

public class class_1661 implements class_1263 {
	private static final int MAIN = 36;
	private final class_1799[] slots = new class_1799[MAIN + 4 + 1];
	public int field_7545;

	public class_1661() {
		java.util.Arrays.fill(slots, class_1799.field_8037);
	}

	@Override
	public int method_5439() {
		return slots.length;
	}

	@Override
	public synchronized class_1799 method_5438(int slot) {
		return slots[slot];
	}

	@Override
	public synchronized class_1799 method_5441(int slot) {
		class_1799 removed = slots[slot];
		slots[slot] = class_1799.field_8037;
		return removed;
	}

	@Override
	public synchronized void method_5447(int slot, class_1799 stack) {
		slots[slot] = stack;
	}

	public class_1799 getMainHandStack() {
		return method_5438(field_7545);
	}

	/** Fills matching stacks first, then the first empty main slot; true when all of the stack went in. */
	public synchronized boolean method_7394(class_1799 stack) {
		if (stack.method_7960()) return false;
		// Minecraft tries the selected slot and the offhand first; this scans slots 0-35 only.
		for (int i = 0; i < MAIN && stack.method_7947() > 0; i++) {
			class_1799 slot = slots[i];
			if (!slot.method_7960() && slot.canStackWith(stack)) {
				int moved = Math.min(stack.method_7947(), slot.method_7914() - slot.method_7947());
				slot.method_7939(slot.method_7947() + moved);
				stack.method_7939(stack.method_7947() - moved);
			}
		}
		if (stack.method_7947() <= 0) return true;
		for (int i = 0; i < MAIN; i++) {
			if (slots[i].method_7960()) {
				// Stores the caller's object itself; Minecraft stores a copy.
				slots[i] = stack;
				return true;
			}
		}
		return false;
	}
}
