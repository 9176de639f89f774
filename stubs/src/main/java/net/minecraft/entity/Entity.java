// Stand-in for Minecraft 1.8.9's net.minecraft.entity.Entity.
package net.minecraft.entity;

import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.BlockPos;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.IChatComponent;
import net.minecraft.util.Vec3;
import net.minecraft.world.World;

public abstract class Entity {
	/** nextEntityID */
	private static int field_70152_a;
	private int field_145783_c;
	public World field_70170_p;
	public double field_70169_q, field_70167_r, field_70166_s;
	public double field_70165_t, field_70163_u, field_70161_v;
	public double field_70159_w, field_70181_x, field_70179_y;
	public float field_70177_z, field_70125_A, field_70126_B, field_70127_C;
	public Entity field_70154_o;
	public boolean field_70128_L;
	public float field_70130_N = 0.6F, field_70131_O = 1.8F;
	public int field_70173_aa;
	public int field_71093_bK;
	public int field_70176_ah, field_70162_ai, field_70164_aj;
	private AxisAlignedBB field_70121_D = new AxisAlignedBB(0, 0, 0, 0, 0, 0);

	public Entity(World world) {
		this.field_145783_c = field_70152_a++;
		this.field_70170_p = world;
		if (world != null)
			this.field_71093_bK = world.field_73011_w.func_177502_q();
		func_70107_b(0.0D, 0.0D, 0.0D);
	}

	/** getEntityId */
	public int func_145782_y() {
		return field_145783_c;
	}

	/** setEntityId */
	public void func_145769_d(int id) {
		this.field_145783_c = id;
	}

	/** getName */
	public String func_70005_c_() {
		// Unlike the game, which gives the custom name or the translated entity type name, this
		// gives the simple class name.
		return getClass().getSimpleName();
	}

	/** getDisplayName */
	public IChatComponent func_145748_c_() {
		return new ChatComponentText(func_70005_c_());
	}

	/** addChatMessage: an entity that is not the local player shows nothing */
	public void func_145747_a(IChatComponent message) {
	}

	/** setSize */
	protected void func_70105_a(float width, float height) {
		this.field_70130_N = width;
		this.field_70131_O = height;
		func_70107_b(field_70165_t, field_70163_u, field_70161_v);
	}

	/** setPosition: also moves the bounding box */
	public void func_70107_b(double x, double y, double z) {
		this.field_70165_t = x;
		this.field_70163_u = y;
		this.field_70161_v = z;
		float w = field_70130_N / 2.0F;
		this.field_70121_D = new AxisAlignedBB(x - w, y, z - w, x + w, y + field_70131_O, z + w);
	}

	/** setPositionAndRotation */
	public void func_70080_a(double x, double y, double z, float yaw, float pitch) {
		this.field_70169_q = x;
		this.field_70167_r = y;
		this.field_70166_s = z;
		this.field_70126_B = this.field_70177_z = yaw;
		this.field_70127_C = this.field_70125_A = pitch;
		func_70107_b(x, y, z);
	}

	/** getEntityBoundingBox */
	public AxisAlignedBB func_174813_aQ() {
		return field_70121_D;
	}

	/** onUpdate: the last tick's position and rotation become the previous ones */
	public void func_70071_h_() {
		this.field_70169_q = field_70165_t;
		this.field_70167_r = field_70163_u;
		this.field_70166_s = field_70161_v;
		this.field_70126_B = field_70177_z;
		this.field_70127_C = field_70125_A;
	}

	/** setDead */
	public void func_70106_y() {
		this.field_70128_L = true;
	}

	/** isEntityAlive */
	public boolean func_70089_S() {
		return !field_70128_L;
	}

	/** isSneaking */
	public boolean func_70093_af() {
		// Always false here, whereas the game reads the entity's sneaking flag.
		return false;
	}

	/** mountEntity: the rider is put on the mount; null gets off */
	public void func_70078_a(Entity entity) {
		if (entity == null && field_70154_o == null)
			return;
		// Unlike the game, the mount does not get this entity back as its rider, and logging a
		// line is all else that happens.
		this.field_70154_o = entity;
		if (entity != null)
			func_70107_b(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v);
		host.Launcher.out("[ride] " + (entity == null ? "none" : entity.func_70005_c_()));
	}

	/** getEyeHeight */
	public float func_70047_e() {
		return field_70131_O * 0.85F;
	}

	/** getPositionEyes */
	public Vec3 func_174824_e(float partialTicks) {
		if (partialTicks == 1.0F)
			return new Vec3(field_70165_t, field_70163_u + func_70047_e(), field_70161_v);
		return new Vec3(field_70169_q + (field_70165_t - field_70169_q) * partialTicks,
				field_70167_r + (field_70163_u - field_70167_r) * partialTicks + func_70047_e(),
				field_70166_s + (field_70161_v - field_70166_s) * partialTicks);
	}

	/** getLookVec */
	public Vec3 func_70040_Z() {
		float f = (float) Math.cos(-field_70177_z * 0.017453292F - (float) Math.PI);
		float f1 = (float) Math.sin(-field_70177_z * 0.017453292F - (float) Math.PI);
		float f2 = (float) -Math.cos(-field_70125_A * 0.017453292F);
		float f3 = (float) Math.sin(-field_70125_A * 0.017453292F);
		return new Vec3(f1 * f2, f3, f * f2);
	}

	/** getPositionVector */
	public Vec3 func_174791_d() {
		return new Vec3(field_70165_t, field_70163_u, field_70161_v);
	}

	/** getPosition */
	public BlockPos func_180425_c() {
		return new BlockPos(field_70165_t, field_70163_u + 0.5D, field_70161_v);
	}

	/** playSound */
	public void func_85030_a(String name, float volume, float pitch) {
		// Only logs the sound name; the game plays the sound in the world, and volume and pitch
		// are ignored.
		host.Launcher.out("[sound] " + name);
	}
}
