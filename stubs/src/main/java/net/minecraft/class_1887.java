// Stand-in for Minecraft's Enchantment (class_1887): a named enchantment.
package net.minecraft;

public class class_1887 {
	private final String name;

	class_1887(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
