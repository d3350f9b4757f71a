// Stand-in for Minecraft's ClientPlayerEntity (class_746): the client's player; this mod only checks that it is there.
package net.minecraft;

public class class_746 {
	private final String name;

	public class_746(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
