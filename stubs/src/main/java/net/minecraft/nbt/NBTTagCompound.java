// Stand-in for Minecraft 1.8.9's net.minecraft.nbt.NBTTagCompound (a map of named values).
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class NBTTagCompound {
	private final Map<String, Object> tagMap = new LinkedHashMap<String, Object>();

	/** setInteger */
	public void func_74768_a(String key, int value) {
		tagMap.put(key, value);
	}

	/** setString */
	public void func_74778_a(String key, String value) {
		tagMap.put(key, value);
	}

	/** setBoolean */
	public void func_74757_a(String key, boolean value) {
		tagMap.put(key, value);
	}

	/** hasKey */
	public boolean func_74764_b(String key) {
		return tagMap.containsKey(key);
	}

	/** getString */
	public String func_74779_i(String key) {
		Object o = tagMap.get(key);
		return o instanceof String ? (String) o : "";
	}
}
