// Stand-in for Minecraft's EntityType (class_1299): creates entities of the matching class.
package net.minecraft;

import java.util.function.BiFunction;

public final class class_1299<T extends class_1297> {
	public static final class_1299<class_1548> field_6046 = new class_1299<>("creeper", class_1548::new);
	public static final class_1299<class_1642> field_6051 = new class_1299<>("zombie", class_1642::new);
	public static final class_1299<class_1541> field_6063 = new class_1299<>("tnt", class_1541::new);
	public static final class_1299<class_1593> field_6078 = new class_1299<>("phantom", class_1593::new);
	public static final class_1299<class_1588> field_6079 = new class_1299<>("spider", (type, world) -> new class_1588(type, world) {}); // a plain hostile mob: the mod calls nothing of the spider's own
	public static final class_1299<class_1564> field_6090 = new class_1299<>("evoker", class_1564::new);
	public static final class_1299<class_1604> field_6105 = new class_1299<>("pillager", class_1604::new);
	public static final class_1299<class_1538> field_6112 = new class_1299<>("lightning_bolt", class_1538::new);
	public static final class_1299<class_1614> field_6125 = new class_1299<>("silverfish", class_1614::new);
	public static final class_1299<class_1428> field_6132 = new class_1299<>("chicken", class_1428::new);
	public static final class_1299<class_1584> field_6134 = new class_1299<>("ravager", class_1584::new);
	public static final class_1299<class_1640> field_6145 = new class_1299<>("witch", class_1640::new);
	public static final class_1299<class_5419> field_25751 = new class_1299<>("piglin_brute", class_5419::new);
	public static final class_1299<class_7260> field_38095 = new class_1299<>("warden", class_7260::new);
	/**
	 * Creating this type returns null here, unlike Minecraft, which builds an item entity.
	 */
	public static final class_1299<class_1542> field_6052 = new class_1299<>("item", null);
	public static final class_1299<class_3222> field_6097 = new class_1299<>("player", null);

	private final String id;
	private final BiFunction<class_1299<T>, class_1937, T> factory;

	private class_1299(String id, BiFunction<class_1299<T>, class_1937, T> factory) {
		this.id = id;
		this.factory = factory;
	}

	public T method_5883(class_1937 world) {
		return factory == null ? null : factory.apply(this, world);
	}

	@Override
	public String toString() {
		return "minecraft:" + id;
	}
}
