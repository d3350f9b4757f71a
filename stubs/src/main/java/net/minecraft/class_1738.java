// Stand-in for Minecraft's ArmorItem (class_1738): worn armour; the material and slot are left out.
package net.minecraft;

public class class_1738 extends class_1792 implements class_5151 {
	class_1738(int durability) {
		super(new class_1792.class_1793().maxDamage(durability));
	}
}
