// Stand-in for Minecraft's World (class_1937): a block map over plain terrain and a list of entities.
package net.minecraft;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.server.MinecraftServer;

public abstract class class_1937 implements class_1936 {
	public static final class_5321<class_1937> field_25179 = new class_5321<>(new class_2960("minecraft", "overworld"));
	public static final class_5321<class_1937> field_25180 = new class_5321<>(new class_2960("minecraft", "the_nether"));
	public static final class_5321<class_1937> field_25181 = new class_5321<>(new class_2960("minecraft", "the_end"));

	public final boolean field_9236;
	private final class_5321<class_1937> key;
	private final int bottomY;
	private final int topY;
	private final boolean terrain;
	private final class_8109 damageSources = new class_8109();
	protected final Map<class_2338, class_2680> blocks = new ConcurrentHashMap<>();
	protected final List<class_1297> entities = new CopyOnWriteArrayList<>();

	/** terrain: stone up to y 62 and grass at y 63, as the overworld here; otherwise air. */
	protected class_1937(class_5321<class_1937> key, boolean isClient, int bottomY, int topY, boolean terrain) {
		this.key = key;
		this.field_9236 = isClient;
		this.bottomY = bottomY;
		this.topY = topY;
		this.terrain = terrain;
	}

	public class_5321<class_1937> method_27983() {
		return key;
	}

	public class_8109 method_48963() {
		return damageSources;
	}

	public class_2338 method_43126() {
		return new class_2338(0, terrain ? 64 : 80, 0);
	}

	/** The block the world was made with at pos, before anything was placed. */
	public class_2680 terrainAt(class_2338 pos) {
		int y = pos.method_10264();
		if (!terrain || y < bottomY || y > 63) return class_2246.field_10124.method_9564();
		return (y == 63 ? class_2246.field_10219 : class_2246.field_10340).method_9564();
	}

	public boolean method_8501(class_2338 pos, class_2680 state) {
		if (pos.method_10264() < bottomY || pos.method_10264() >= topY) return false;
		// Returns true even for an unchanged state; Minecraft returns false then and also updates
		// neighbours.
		blocks.put(pos, state);
		return true;
	}

	@Override
	public class_2680 method_8320(class_2338 pos) {
		class_2680 state = blocks.get(pos);
		return state != null ? state : terrainAt(pos);
	}

	@Override
	public boolean method_8649(class_1297 entity) {
		entity.setWorld(this);
		// A repeat spawn returns true here; Minecraft returns false for an entity already present.
		if (!entities.contains(entity)) entities.add(entity);
		return true;
	}

	@Override
	public boolean method_8651(class_2338 pos, boolean drop, class_1297 breakingEntity) {
		class_2680 state = method_8320(pos);
		if (state.method_26215()) return false;
		if (drop) class_2248.method_9511(state, this, pos, null, breakingEntity, class_1799.field_8037);
		// Always leaves air; Minecraft leaves any fluid, such as a waterlogged block's water.
		return method_8501(pos, class_2246.field_10124.method_9564());
	}

	@Override
	public int method_31600() {
		return topY;
	}

	@Override
	public int method_31607() {
		return bottomY;
	}

	@Override
	public abstract MinecraftServer method_8503();
}
