// Stand-in for Minecraft 1.8.9's net.minecraft.util.Vec3.
package net.minecraft.util;

public class Vec3 {
	public final double field_72450_a;
	public final double field_72448_b;
	public final double field_72449_c;

	public Vec3(double x, double y, double z) {
		this.field_72450_a = x == -0.0D ? 0.0D : x;
		this.field_72448_b = y == -0.0D ? 0.0D : y;
		this.field_72449_c = z == -0.0D ? 0.0D : z;
	}

	/** subtract(Vec3): this minus v */
	public Vec3 func_178788_d(Vec3 v) {
		return func_178786_a(v.field_72450_a, v.field_72448_b, v.field_72449_c);
	}

	/** subtract(x, y, z) */
	public Vec3 func_178786_a(double x, double y, double z) {
		return func_72441_c(-x, -y, -z);
	}

	/** addVector */
	public Vec3 func_72441_c(double x, double y, double z) {
		return new Vec3(field_72450_a + x, field_72448_b + y, field_72449_c + z);
	}

	/** normalize */
	public Vec3 func_72432_b() {
		double l = func_72433_c();
		return l < 1.0E-4D ? new Vec3(0.0D, 0.0D, 0.0D) : new Vec3(field_72450_a / l, field_72448_b / l, field_72449_c / l);
	}

	/** lengthVector */
	public double func_72433_c() {
		return Math.sqrt(field_72450_a * field_72450_a + field_72448_b * field_72448_b + field_72449_c * field_72449_c);
	}

	/** distanceTo */
	public double func_72438_d(Vec3 v) {
		return v.func_178788_d(this).func_72433_c();
	}
}
