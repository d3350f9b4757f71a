// Stand-in for Minecraft's DefaultedRegistry (class_7922): ids to entries, in registration order.
package net.minecraft;

import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_7922<T> implements class_2378<T> {
	private final Map<class_2960, T> byId = new LinkedHashMap<>();
	private final Map<T, class_2960> ids = new IdentityHashMap<>();

	void add(class_2960 id, T entry) {
		if (byId.containsKey(id) || ids.containsKey(entry)) {
			throw new IllegalStateException("Adding duplicate key '" + id + "' to registry");
		}
		byId.put(id, entry);
		ids.put(entry, id);
	}

	@Override
	public T method_10223(class_2960 id) {
		// Unknown ids give null here; Minecraft's defaulted registry returns its default entry
		// instead.
		return byId.get(id);
	}

	@Override
	public class_2960 method_10221(T entry) {
		return ids.get(entry);
	}

	@Override
	public Iterator<T> iterator() {
		return byId.values().iterator();
	}
}
