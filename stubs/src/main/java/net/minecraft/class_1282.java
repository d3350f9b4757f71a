// Stand-in for Minecraft's DamageSource (class_1282): a named kind of damage.
package net.minecraft;

public class class_1282 {
	private final String name;

	class_1282(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
