// Stand-in for Minecraft's ItemStack (class_1799): item, count, damage, custom name, enchantments, NBT.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public final class class_1799 {
	public static final class_1799 field_8037 = new class_1799((class_1935) null, 0);

	private final class_1792 item;
	private int count;
	private int damage;
	private class_2561 customName;
	private final Map<class_1887, Integer> enchantments = new LinkedHashMap<>();
	/**
	 * Damage, custom name and enchantments live in their own fields here, so the NBT stays null;
	 * Minecraft stores them in the NBT.
	 */
	private class_2487 nbt;

	public class_1799(class_1935 item) {
		this(item, 1);
	}

	public class_1799(class_1935 item, int count) {
		this.item = item == null ? null : item.method_8389();
		this.count = count;
	}

	public class_1792 method_7909() {
		return method_7960() ? class_1802.field_8162 : item;
	}

	public boolean method_31574(class_1792 item) {
		return method_7909() == item;
	}

	public boolean method_7960() {
		return this == field_8037 || item == null || item == class_1802.field_8162 || count <= 0;
	}

	public int method_7947() {
		return method_7960() ? 0 : count;
	}

	public void method_7939(int count) {
		this.count = count;
	}

	public int method_7919() {
		return damage;
	}

	public void method_7974(int damage) {
		this.damage = Math.max(0, damage);
	}

	public int method_7936() {
		return method_7960() ? 0 : item.maxDamage;
	}

	public int method_7914() {
		return method_7960() ? 64 : item.maxCount;
	}

	public class_1799 method_7977(class_2561 name) {
		this.customName = name;
		return this;
	}

	/** The custom name if set, else the item's id. */
	public String method_7964() {
		return customName != null ? customName.getString() : method_7909().toString();
	}

	public void method_7978(class_1887 enchantment, int level) {
		// A repeated enchantment replaces its level here; Minecraft appends another entry.
		enchantments.put(enchantment, level);
	}

	public class_2487 method_7948() {
		if (nbt == null) nbt = new class_2487();
		return nbt;
	}

	public class_2487 method_7969() {
		return nbt;
	}

	public boolean method_7985() {
		return nbt != null;
	}

	/** Whether two stacks may share one slot: same item, same name and NBT, nothing damageable. */
	boolean canStackWith(class_1799 other) {
		return item == other.item && item.maxDamage == 0 && java.util.Objects.equals(method_7964(), other.method_7964())
				&& String.valueOf(nbt).equals(String.valueOf(other.nbt));
	}

	@Override
	public String toString() {
		if (method_7960()) return "empty";
		String text = count + " " + method_7964();
		if (item.maxDamage > 0) text += " (damage " + damage + "/" + item.maxDamage + ")";
		if (!enchantments.isEmpty()) text += " " + enchantments;
		if (nbt != null) text += " " + nbt;
		return text;
	}
}
