// Stand-in for Minecraft's Entity (class_1297): position, rotation, velocity and the state this mod sets.
// No AI, physics or collisions.
package net.minecraft;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public abstract class class_1297 implements class_5568 {
	private final class_1299<?> type;
	private volatile class_1937 world;
	private volatile double x;
	private volatile double y;
	private volatile double z;
	private volatile float yaw;
	private volatile float pitch;
	private volatile class_243 velocity = new class_243(0, 0, 0);
	private volatile boolean onGround;
	private volatile class_1297 vehicle;
	protected UUID uuid = UUID.randomUUID();
	public float field_6017;
	public boolean field_6037;

	protected class_1297(class_1299<?> type, class_1937 world) {
		this.type = type;
		this.world = world;
	}

	void setWorld(class_1937 world) {
		this.world = world;
	}

	public class_1299<?> method_5864() {
		return type;
	}

	@Override
	public UUID method_5667() {
		return uuid;
	}

	@Override
	public class_2338 method_24515() {
		return class_2338.ofFloored(x, y, z);
	}

	public class_1937 method_37908() {
		return world;
	}

	public MinecraftServer method_5682() {
		return world == null ? null : world.method_8503();
	}

	public boolean method_5805() {
		return world != null && world.entities.contains(this);
	}

	public void method_5814(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void method_23327(double x, double y, double z) {
		method_5814(x, y, z);
	}

	public void method_5808(double x, double y, double z, float yaw, float pitch) {
		method_5814(x, y, z);
		this.yaw = yaw;
		this.pitch = pitch;
	}

	public void method_20620(double x, double y, double z) {
		method_5814(x, y, z);
	}

	public double method_23317() {
		return x;
	}

	public double method_23318() {
		return y;
	}

	public double method_23321() {
		return z;
	}

	public int method_31478() {
		return method_24515().method_10264();
	}

	public float method_36454() {
		return yaw;
	}

	public float method_36455() {
		return pitch;
	}

	void setRotation(float yaw, float pitch) {
		this.yaw = yaw;
		this.pitch = pitch;
	}

	public class_243 method_5720() {
		double f = Math.toRadians(pitch);
		double g = Math.toRadians(-yaw);
		return new class_243(Math.sin(g) * Math.cos(f), -Math.sin(f), Math.cos(g) * Math.cos(f));
	}

	public class_243 method_18798() {
		return velocity;
	}

	public void method_18800(double x, double y, double z) {
		this.velocity = new class_243(x, y, z);
	}

	public boolean method_24828() {
		return onGround;
	}

	public void method_24830(boolean onGround) {
		this.onGround = onGround;
	}

	public boolean method_5643(class_1282 source, float amount) {
		return false;
	}

	public void method_5673(class_1304 slot, class_1799 stack) {
	}

	/**
	 * Always sets the vehicle and returns true; in Minecraft riding can be refused, for instance
	 * on the current vehicle, and the vehicle also records its passenger.
	 */
	public boolean method_5804(class_1297 vehicle) {
		this.vehicle = vehicle;
		return true;
	}

	public class_1297 method_5854() {
		return vehicle;
	}

	@Override
	public String toString() {
		return String.format("%s at %.1f %.1f %.1f", type, x, y, z);
	}
}
