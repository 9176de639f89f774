// Stand-in for Minecraft 1.8.9's net.minecraft.nbt.NBTTagCompound (a map of named values).
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class NBTTagCompound extends NBTBase {
	private final Map<String, Object> tagMap = new LinkedHashMap<String, Object>();

	/** setTag */
	public void func_74782_a(String key, NBTBase value) {
		tagMap.put(key, value);
	}

	/** setInteger */
	public void func_74768_a(String key, int value) {
		tagMap.put(key, value);
	}

	/** setFloat */
	public void func_74776_a(String key, float value) {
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

	/** getInteger */
	public int func_74762_e(String key) {
		Object o = tagMap.get(key);
		return o instanceof Number ? ((Number) o).intValue() : 0;
	}

	/** getFloat */
	public float func_74760_g(String key) {
		Object o = tagMap.get(key);
		return o instanceof Number ? ((Number) o).floatValue() : 0.0F;
	}

	/** getString */
	public String func_74779_i(String key) {
		Object o = tagMap.get(key);
		return o instanceof String ? (String) o : "";
	}

	/** getBoolean */
	public boolean func_74767_n(String key) {
		Object o = tagMap.get(key);
		return o instanceof Boolean && (Boolean) o;
	}

	/** getCompoundTag */
	public NBTTagCompound func_74775_l(String key) {
		Object o = tagMap.get(key);
		return o instanceof NBTTagCompound ? (NBTTagCompound) o : new NBTTagCompound();
	}

	@Override
	public String toString() {
		return tagMap.toString();
	}
}
