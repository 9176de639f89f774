// Replaces FlansMod's vehicle and plane type (com.flansmod.common.driveables.DriveableType).
package com.flansmod.common.driveables;

import com.flansmod.common.guns.ShootableType;
import com.flansmod.common.types.InfoType;
import com.flansmod.common.vector.Vector3f;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class DriveableType extends InfoType
{
	/** Every loaded vehicle and plane type, in load order. */
	public static ArrayList<DriveableType> types = new ArrayList<DriveableType>();

	public HashMap<EnumDriveablePart, CollisionBox> health = new HashMap<EnumDriveablePart, CollisionBox>();
	public ArrayList<DriveableWeaponType> weaponTypes = new ArrayList<DriveableWeaponType>();
	public Seat[] seats = new Seat[0];
	public WheelPosition[] wheelPositions = new WheelPosition[0];
	public boolean stealth, hasRadar;
	public int numFlareSlots;

	@Override
	public void read(String key, String value)
	{
		super.read(key, value);
		String[] args = value.split("\\s+");
		if(key.equals("Health"))
			health.put(EnumDriveablePart.valueOf(args[0]), new CollisionBox(Integer.parseInt(args[1])));
		else if(key.equals("Seat"))
		{
			ArrayList<Seat> list = new ArrayList<Seat>(Arrays.asList(seats));
			list.add(new Seat(value.isEmpty() ? null : getType(value)));
			seats = list.toArray(new Seat[0]);
		}
		else if(key.equals("Weapon"))
		{
			DriveableWeaponType weapon = new DriveableWeaponType();
			weapon.weaponType = EnumWeaponType.valueOf(args[0]);
			weapon.name = args[1];
			for(int i = 2; i < args.length; i++)
				weapon.acceptedAmmo.add((ShootableType)getType(args[i]));
			weaponTypes.add(weapon);
		}
		else if(key.equals("Stealth"))
			stealth = Boolean.parseBoolean(value);
		else if(key.equals("HasRadar"))
			hasRadar = Boolean.parseBoolean(value);
		else if(key.equals("NumFlareSlots"))
			numFlareSlots = Integer.parseInt(value);
	}

	public static class DriveableWeaponType
	{
		public EnumWeaponType weaponType;
		public String name;
		public ArrayList<ShootableType> acceptedAmmo = new ArrayList<ShootableType>();
	}

	public static class WheelPosition
	{
		public Vector3f position;
	}
}
