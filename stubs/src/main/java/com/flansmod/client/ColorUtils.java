// Replaces FlansMod's paint colour list (com.flansmod.client.ColorUtils).
package com.flansmod.client;

import java.util.ArrayList;

public class ColorUtils
{
	private static ColorUtils instance;
	public ArrayList<ColorName> colorList = new ArrayList<ColorName>();

	private ColorUtils()
	{
		colorList.add(new ColorName("Original", 255, 255, 255, 1.0F));
		colorList.add(new ColorName("Black", 30, 30, 30, 1.1F));
		colorList.add(new ColorName("Grey", 128, 128, 128, 1.1F));
		colorList.add(new ColorName("Desert", 194, 168, 120, 1.15F));
		colorList.add(new ColorName("Olive", 107, 112, 60, 1.15F));
		colorList.add(new ColorName("Navy", 40, 50, 110, 1.2F));
		colorList.add(new ColorName("Red", 170, 30, 30, 1.25F));
		colorList.add(new ColorName("Orange", 230, 120, 20, 1.25F));
		colorList.add(new ColorName("Pink", 240, 130, 180, 1.3F));
		colorList.add(new ColorName("Gold", 212, 175, 55, 1.5F));
	}

	public static ColorUtils getInstance()
	{
		if(instance == null)
			instance = new ColorUtils();
		return instance;
	}

	public static class ColorName
	{
		public String name;
		public int r, g, b;
		/** The price factor a premium buyer pays for the colour. */
		public float priceModifier;

		public ColorName(String name, int r, int g, int b, float priceModifier)
		{
			this.name = name;
			this.r = r;
			this.g = g;
			this.b = b;
			this.priceModifier = priceModifier;
		}
	}
}
