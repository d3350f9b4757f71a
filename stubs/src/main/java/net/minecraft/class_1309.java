// Stand-in for Minecraft's LivingEntity (class_1309): health, max-health attribute, status effects, equipment.
package net.minecraft;

import java.util.Collection;
import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class class_1309 extends class_1297 {
	private final class_1324 maxHealth = new class_1324(class_5134.field_23716);
	private volatile float health = 20.0f;
	private final Map<class_1291, class_1293> effects = new ConcurrentHashMap<>();
	private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);

	protected class_1309(class_1299<?> type, class_1937 world) {
		super(type, world);
	}

	/**
	 * Replaces any effect of the same type and always returns true; Minecraft instead merges it
	 * with an existing effect, keeping the stronger or longer one, and can refuse it.
	 */
	public boolean method_6092(class_1293 effect) {
		effects.put(effect.method_5579(), effect);
		return true;
	}

	public class_1293 method_6112(class_1291 effect) {
		return effects.get(effect);
	}

	public Collection<class_1293> method_6026() {
		return effects.values();
	}

	void tickStatusEffects() {
		effects.values().removeIf(effect -> !effect.tick());
	}

	public class_1799 method_6118(class_1304 slot) {
		return equipment.getOrDefault(slot, class_1799.field_8037);
	}

	@Override
	public void method_5673(class_1304 slot, class_1799 stack) {
		equipment.put(slot, stack);
	}

	public class_1799 method_6047() {
		return method_6118(class_1304.field_6173);
	}

	public class_1799 method_5998(class_1268 hand) {
		return method_6118(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171);
	}

	public float method_6032() {
		return health;
	}

	public void method_6033(float health) {
		this.health = Math.max(0, Math.min(health, method_6063()));
	}

	public float method_6063() {
		return (float) maxHealth.method_6194();
	}

	public class_1324 method_5996(class_1320 attribute) {
		return attribute == class_5134.field_23716 ? maxHealth : null;
	}

	@Override
	public boolean method_5805() {
		return super.method_5805() && health > 0;
	}

	@Override
	public boolean method_5643(class_1282 source, float amount) {
		if (!method_5805()) return false;
		method_6033(health - amount);
		return true;
	}
}
