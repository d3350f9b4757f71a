// Stand-in for Minecraft's GameRules (class_1928): boolean rules, all false until set.
package net.minecraft;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class class_1928 {
	public static final class_4313<class_4310> field_19389 = new class_4313<>("keepInventory");

	private final Map<class_4313<class_4310>, Boolean> values = new ConcurrentHashMap<>();

	public boolean method_8355(class_4313<class_4310> rule) {
		return values.getOrDefault(rule, false);
	}

	public static final class class_4313<T> {
		private final String name;

		class_4313(String name) {
			this.name = name;
		}

		@Override
		public String toString() {
			return name;
		}
	}

	public static final class class_4310 {
		private class_4310() {
		}
	}
}
