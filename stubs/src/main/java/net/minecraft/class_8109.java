// Stand-in for Minecraft's DamageSources (class_8109): only the members this mod calls.
package net.minecraft;

public class class_8109 {
	private final class_1282 generic = new class_1282("generic");

	public class_1282 method_48830() {
		return generic;
	}
}
