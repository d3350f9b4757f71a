// Stand-in for Minecraft's ServerPlayerEntity (class_3222): a player on the integrated server.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
	public final class_3225 field_13974;
	private final String name;
	private final int permissionLevel;
	/** The chat lines this player has been sent, in order (stand-in: the start prints them). */
	public final List<class_2561> chat = new CopyOnWriteArrayList<>();
	private volatile class_1297 camera = this;

	public class_3222(MinecraftServer server, class_3218 world, String name, int permissionLevel) {
		super(class_1299.field_6097, world);
		this.name = name;
		this.permissionLevel = permissionLevel;
		this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
		this.field_13974 = new class_3225(this);
	}

	public int permissionLevel() {
		return permissionLevel;
	}

	public class_3218 method_51469() {
		return (class_3218) method_37908();
	}

	public class_2168 method_5671() {
		return new class_2168(this);
	}

	@Override
	public void method_7353(class_2561 message, boolean overlay) {
		chat.add(message);
	}

	public void method_14251(class_3218 world, double x, double y, double z, float yaw, float pitch) {
		if (world != method_37908()) {
			method_51469().removeEntity(this);
			world.method_8649(this);
		}
		method_5808(x, y, z, yaw, pitch);
	}

	/** Sets the camera entity (null: the player itself) and moves the player to it. */
	public void method_14224(class_1297 entity) {
		camera = entity == null ? this : entity;
		method_5814(camera.method_23317(), camera.method_23318(), camera.method_23321());
	}

	public class_1297 method_14242() {
		return camera;
	}

	@Override
	public String toString() {
		return name;
	}
}
