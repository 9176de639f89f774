// Stand-in for Minecraft 1.8.9's net.minecraft.world.World: loaded entities and players, blocks by position (by default a flat ground: stone below y 64, air above).
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.util.BlockPos;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.MathHelper;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.util.Vec3;
import net.minecraft.world.chunk.Chunk;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

public abstract class World {
	public final List<Entity> field_72996_f = new ArrayList<Entity>();
	public final WorldProvider field_73011_w;
	private final Map<BlockPos, IBlockState> blocks = new HashMap<BlockPos, IBlockState>();
	private final Map<Long, Chunk> chunks = new HashMap<Long, Chunk>();

	protected World(WorldProvider provider) {
		this.field_73011_w = provider;
	}

	/** spawnEntityInWorld: posts EntityJoinWorldEvent, a cancelled one keeps the entity out */
	public boolean func_72838_d(Entity entity) {
		// Unlike the game, the entity is added without checking that its chunk is loaded, and
		// players are not put on a separate player list.
		if (MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity)))
			return false;
		func_72964_e(MathHelper.func_76128_c(entity.field_70165_t / 16.0D), MathHelper.func_76128_c(entity.field_70161_v / 16.0D)).func_76612_a(entity);
		field_72996_f.add(entity);
		return true;
	}

	/** getEntityByID */
	public Entity func_73045_a(int id) {
		for (Entity entity : field_72996_f)
			if (entity.func_145782_y() == id)
				return entity;
		return null;
	}

	/** getChunkFromChunkCoords */
	public Chunk func_72964_e(int x, int z) {
		long key = (long) x << 32 | z & 0xFFFFFFFFL;
		Chunk chunk = chunks.get(key);
		if (chunk == null)
			chunks.put(key, chunk = new Chunk(x, z));
		return chunk;
	}

	/** getBlockState */
	public IBlockState func_180495_p(BlockPos pos) {
		IBlockState state = blocks.get(pos);
		return state == null ? (pos.func_177956_o() < 64 ? Blocks.field_150348_b : Blocks.field_150350_a).func_176223_P() : state;
	}

	/** setBlockState */
	public boolean func_175656_a(BlockPos pos, IBlockState state) {
		// The game returns false for positions outside the height range; here any position is
		// stored.
		blocks.put(pos, state);
		return true;
	}

	/**
	 * rayTraceBlocks: the first block other than air on the line, in steps of 1/20 block, hit on the face
	 * the line entered it by; null when none.
	 */
	public MovingObjectPosition func_147447_a(Vec3 from, Vec3 to, boolean stopOnLiquid, boolean ignoreNoBox, boolean returnLastUncollidable) {
		// The three boolean arguments are never read here, whereas the game uses them for liquids
		// and blocks without a collision box.
		Vec3 d = to.func_178788_d(from);
		int steps = (int) Math.ceil(d.func_72433_c() * 20.0D);
		BlockPos last = null;
		for (int i = 0; i <= steps; i++) {
			double f = steps == 0 ? 0.0D : (double) i / steps;
			Vec3 p = from.func_72441_c(d.field_72450_a * f, d.field_72448_b * f, d.field_72449_c * f);
			BlockPos pos = new BlockPos(p.field_72450_a, p.field_72448_b, p.field_72449_c);
			if (func_180495_p(pos).func_177230_c() != Blocks.field_150350_a) {
				EnumFacing side = EnumFacing.UP;
				if (last != null && last.func_177958_n() != pos.func_177958_n())
					side = last.func_177958_n() < pos.func_177958_n() ? EnumFacing.WEST : EnumFacing.EAST;
				else if (last != null && last.func_177952_p() != pos.func_177952_p())
					side = last.func_177952_p() < pos.func_177952_p() ? EnumFacing.NORTH : EnumFacing.SOUTH;
				else if (last != null && last.func_177956_o() < pos.func_177956_o())
					side = EnumFacing.DOWN;
				return new MovingObjectPosition(p, side, pos);
			}
			last = pos;
		}
		return null;
	}

	/** updateEntities: one tick of every loaded entity; dead ones are unloaded */
	public void func_72939_s() {
		for (Entity entity : new ArrayList<Entity>(field_72996_f)) {
			if (entity.field_70128_L) {
				field_72996_f.remove(entity);
				func_72964_e(entity.field_70176_ah, entity.field_70164_aj).func_76622_b(entity);
				continue;
			}
			entity.field_70173_aa++;
			entity.func_70071_h_();
		}
	}

	/** sendQuittingDisconnectingPacket */
	public void func_72882_A() {
	}
}
