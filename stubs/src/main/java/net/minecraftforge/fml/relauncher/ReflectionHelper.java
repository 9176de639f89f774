// Stand-in for FML's ReflectionHelper: finds a declared field by the first of its names that exists.
package net.minecraftforge.fml.relauncher;

import java.lang.reflect.Field;

public class ReflectionHelper {
	public static Field findField(Class<?> clazz, String... fieldNames) {
		for (String name : fieldNames) {
			try {
				Field f = clazz.getDeclaredField(name);
				f.setAccessible(true);
				return f;
			} catch (NoSuchFieldException e) {
			}
		}
		// FML throws UnableToFindFieldException; this stub throws a plain RuntimeException.
		throw new RuntimeException("None of the fields " + String.join(", ", fieldNames) + " in " + clazz.getName());
	}
}
