// Stand-in for Minecraft's StatusEffect (class_1291): a named effect.
package net.minecraft;

public class class_1291 {
	private final String name;

	class_1291(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
