// Stand-in for Minecraft 1.8.9's net.minecraft.util.RegistryNamespaced (objects by name and by id).
package net.minecraft.util;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class RegistryNamespaced<K, V> implements Iterable<V> {
	private final Map<K, V> byName = new LinkedHashMap<K, V>();
	private final Map<Integer, V> byId = new LinkedHashMap<Integer, V>();
	private final Map<V, Integer> ids = new LinkedHashMap<V, Integer>();

	/** register */
	public void func_177775_a(int id, K name, V value) {
		byId.put(id, value);
		ids.put(value, id);
		byName.put(name, value);
	}

	/** getObject */
	public V func_82594_a(K name) {
		return byName.get(name);
	}

	/** getIDForObject */
	public int func_148757_b(V value) {
		Integer id = ids.get(value);
		return id == null ? -1 : id;
	}

	/** getObjectById */
	public V func_148754_a(int id) {
		return byId.get(id);
	}

	@Override
	public Iterator<V> iterator() {
		return byId.values().iterator();
	}
}
