// Stand-in for Minecraft 1.8.9's net.minecraft.util.ClassInheritanceMultiMap (a chunk section's entity set).
package net.minecraft.util;

import java.util.LinkedHashSet;

public class ClassInheritanceMultiMap<T> extends LinkedHashSet<T> {
}
