package com.dalbenia.client.zone;

import net.minecraft.entity.Entity;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.BlockPos;

/**
 * One zone of ZoneStatusHud.loadZones' zone list: "x1,y1,z1,x2,y2,z2" are two opposite corner
 * blocks, both inside the zone, in any order; an optional ",cx,cy,cz" after them is the zone's
 * center (the warzone around it counts from there). Example: "-50,0,-50,50,255,50,0,64,0".
 */
public final class SafeZone
{
    private int minX, minY, minZ, maxX, maxY, maxZ;
    private BlockPos center;

    public void parse(String data)
    {
        String[] parts = data.split(",");
        int[] coords = new int[parts.length];
        for (int i = 0; i < parts.length; i++)
            coords[i] = Integer.parseInt(parts[i].trim());
        minX = Math.min(coords[0], coords[3]);
        minY = Math.min(coords[1], coords[4]);
        minZ = Math.min(coords[2], coords[5]);
        maxX = Math.max(coords[0], coords[3]);
        maxY = Math.max(coords[1], coords[4]);
        maxZ = Math.max(coords[2], coords[5]);
        center = coords.length >= 9 ? new BlockPos(coords[6], coords[7], coords[8]) : null;
    }

    public boolean contains(BlockPos pos)
    {
        return pos.func_177958_n() >= minX && pos.func_177958_n() <= maxX && pos.func_177956_o() >= minY
                && pos.func_177956_o() <= maxY && pos.func_177952_p() >= minZ && pos.func_177952_p() <= maxZ;
    }

    /** True when the whole bounding box lies inside the zone's blocks. */
    public boolean contains(Entity entity)
    {
        AxisAlignedBB box = entity.func_174813_aQ();
        return box.field_72340_a >= minX && box.field_72336_d <= maxX + 1 && box.field_72338_b >= minY
                && box.field_72337_e <= maxY + 1 && box.field_72339_c >= minZ && box.field_72334_f <= maxZ + 1;
    }

    public BlockPos getCenter()
    {
        return center;
    }
}
