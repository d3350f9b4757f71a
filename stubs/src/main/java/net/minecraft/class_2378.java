// Stand-in for Minecraft's Registry (class_2378): only the members this mod calls, plus lookup by id.
package net.minecraft;

public interface class_2378<T> extends Iterable<T> {
	static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
		((class_7922<V>) registry).add(id, entry);
		return entry;
	}

	/** Lookup by id (stand-in: used by the start to read ids the player types). */
	T method_10223(class_2960 id);

	class_2960 method_10221(T entry);
}
