package com.dalbenia.client.shop;

import com.dalbenia.Game;

import org.junit.BeforeClass;

/** The game booted with a small content pack, connected, the mod switched on. */
abstract class ShopTestBase
{
	@BeforeClass
	public static void boot() throws Exception
	{
		String modern = "Flan/ModernPack/", parts = modern + "parts/";
		Game.boot(parts + "rotaryEngine.txt", "ShortName rotaryEngine\n", parts + "dBattery.txt", "ShortName dBattery\n",
				parts + "largeElectricEngine.txt", "ShortName largeElectricEngine\n", parts + "foundation0.txt", "ShortName foundation0\n",
				parts + "foundation1.txt", "ShortName foundation1\n", parts + "foundation2.txt", "ShortName foundation2\n",
				modern + "boxes/modern.txt", "ShortName modern\nName Modern Weapons\n",
				modern + "vehicles/tank.txt", "ShortName tank\nName Abrams Tank\nHealth core 500\nSeat\nSeat\nSeat\nWeapon SHELL M256smoothborecannon\n",
				modern + "planes/heli.txt", "ShortName heli\nName Apache\nMode HELI\nHealth core 300\n",
				modern + "planes/jet.txt", "ShortName jet\nName Raptor\nMode PLANE\nHealth core 250\n",
				"Flan/WW2Pack/vehicles/panzer.txt", "ShortName panzer\nName Panzer IV\nHealth core 400\n",
				"Flan/WW2Pack/planes/flettner.txt", "ShortName flettner\nName Flettner\nMode HELI\nHealth core 100\n");
		Game.connect();
	}
}
