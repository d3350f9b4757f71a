// Stand-in for Minecraft's PlayerEntity (class_1657): inventory, chat, dropping items.
package net.minecraft;

public abstract class class_1657 extends class_1309 {
	private final class_1661 inventory = new class_1661();

	protected class_1657(class_1299<?> type, class_1937 world) {
		super(type, world);
	}

	public class_1661 method_31548() {
		return inventory;
	}

	public abstract void method_7353(class_2561 message, boolean overlay);

	@Override
	public class_1799 method_6118(class_1304 slot) {
		// Armour slots also read offhand slot 40 here, unlike Minecraft, which returns the worn
		// armour piece.
		return slot == class_1304.field_6173 ? inventory.getMainHandStack() : inventory.method_5438(40);
	}

	@Override
	public void method_5673(class_1304 slot, class_1799 stack) {
		inventory.method_5447(slot == class_1304.field_6173 ? inventory.field_7545 : 40, stack);
	}

	/** Throws the stack from eye height as an item entity. */
	public class_1542 method_7328(class_1799 stack, boolean retainOwnership) {
		if (stack.method_7960()) return null;
		class_1542 item = new class_1542(method_37908(), method_23317(), method_23318() + 1.5, method_23321(), stack);
		method_37908().method_8649(item);
		return item;
	}
}
