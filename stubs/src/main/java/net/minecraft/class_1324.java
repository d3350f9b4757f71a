// Stand-in for Minecraft's EntityAttributeInstance (class_1324): an attribute's base value on one entity.
package net.minecraft;

public class class_1324 {
	private volatile double baseValue;

	class_1324(class_1320 attribute) {
		this.baseValue = attribute.defaultValue;
	}

	public void method_6192(double baseValue) {
		this.baseValue = baseValue;
	}

	public double method_6194() {
		return baseValue;
	}
}
