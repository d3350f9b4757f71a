// Stand-in for Minecraft's Enchantments (class_1893): the enchantment this mod uses.
package net.minecraft;

public class class_1893 {
	public static final class_1887 field_9119 = new class_1887("unbreaking");
}
