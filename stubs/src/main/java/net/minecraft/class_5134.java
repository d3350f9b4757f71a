// Stand-in for Minecraft's EntityAttributes (class_5134): the attribute this mod uses.
package net.minecraft;

public class class_5134 {
	public static final class_1320 field_23716 = new class_1320("generic.max_health", 20.0);
}
