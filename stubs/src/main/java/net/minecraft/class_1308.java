// Stand-in for Minecraft's MobEntity (class_1308): target, persistence, baby flag; no AI.
package net.minecraft;

public abstract class class_1308 extends class_1309 {
	private volatile class_1309 target;
	private boolean persistent;
	private boolean attacking;
	private boolean baby;

	protected class_1308(class_1299<?> type, class_1937 world) {
		super(type, world);
	}

	public void method_5971() {
		persistent = true;
	}

	public boolean method_17326() {
		return persistent;
	}

	public void method_19540(boolean attacking) {
		this.attacking = attacking;
	}

	public void method_5980(class_1309 target) {
		this.target = target;
	}

	public class_1309 method_5968() {
		return target;
	}

	/** Turns toward the entity by at most the given angles. */
	public void method_5951(class_1297 entity, float maxYawChange, float maxPitchChange) {
		double dx = entity.method_23317() - method_23317();
		// Aims from foot height to foot height; Minecraft aims from this mob's eyes toward the
		// target's eyes.
		double dy = entity.method_23318() - method_23318();
		double dz = entity.method_23321() - method_23321();
		float yaw = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0f;
		float pitch = (float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)));
		setRotation(turn(method_36454(), yaw, maxYawChange), turn(method_36455(), pitch, maxPitchChange));
	}

	private static float turn(float from, float to, float max) {
		float delta = ((to - from) % 360 + 540) % 360 - 180;
		return from + Math.max(-max, Math.min(max, delta));
	}

	public void method_7217(boolean baby) {
		this.baby = baby;
	}

	public boolean method_6109() {
		return baby;
	}
}
