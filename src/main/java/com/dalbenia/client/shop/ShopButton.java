package com.dalbenia.client.shop;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;

/**
 * A flat text button of VehicleShopScreen: a category or a list row. The screen hit-tests x, y,
 * width and height (edges included) and calls click, which runs the action.
 */
class ShopButton
{
    final VehicleShopScreen screen;
    int x;
    int y;
    int width;
    int height;
    String text;
    int color;
    private Runnable action;

    ShopButton(VehicleShopScreen screen, int x, int y, int width, int height, String text, int color, Runnable action)
    {
        this.screen = screen;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.text = text;
        this.color = color;
        this.action = action;
    }

    /**
     * A hovered button gets a light background. The text is left-aligned and centred vertically.
     */
    void draw(int mouseX, int mouseY)
    {
        if (mouseX >= this.x && mouseX <= this.x + this.width && mouseY >= this.y && mouseY <= this.y + this.height)
        {
            Gui.func_73734_a(this.x, this.y, this.x + this.width, this.y + this.height, 0x40FFFFFF);
        }

        this.screen.func_73731_b(Minecraft.func_71410_x().field_71466_p, this.text, this.x + 2, this.y + (this.height - 8) / 2, this.color);
    }

    void click()
    {
        this.action.run();
    }
}
