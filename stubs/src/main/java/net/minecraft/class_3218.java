// Stand-in for Minecraft's ServerWorld (class_3218): a world of the integrated server.
package net.minecraft;

import java.util.Map;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
	private final MinecraftServer server;

	public class_3218(MinecraftServer server, class_5321<class_1937> key, int bottomY, int topY, boolean terrain) {
		super(key, false, bottomY, topY, terrain);
		this.server = server;
	}

	@Override
	public MinecraftServer method_8503() {
		return server;
	}

	public Iterable<class_1297> method_27909() {
		return entities;
	}

	/** The blocks placed since the world was made (stand-in: for the start's look). */
	public Map<class_2338, class_2680> placedBlocks() {
		return blocks;
	}

	void removeEntity(class_1297 entity) {
		entities.remove(entity);
	}

	/** One game tick: living entities count down their status effects. */
	public void method_18765() {
		for (class_1297 entity : entities) {
			if (entity instanceof class_1309 living) living.tickStatusEffects();
		}
	}
}
