package com.dalbenia.client.shop;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.item.ItemStack;

/**
 * A row of VehicleShopScreen's list: the stack's icon, then its name, red when the entry cannot be
 * bought. index is the row's place in its list; the selected row (VehicleShopScreen.selectedIndex,
 * which is -index - 1 for Tools rows) is highlighted.
 */
final class ShopItemButton extends ShopButton
{
    private ItemStack stack;
    private int index;
    private boolean buyable;

    ShopItemButton(VehicleShopScreen screen, int x, int y, int width, int height, String text, int color, Runnable action, ItemStack stack, int index, boolean buyable)
    {
        super(screen, x, y, width, height, text, color, action);
        this.stack = stack;
        this.index = index;
        this.buyable = buyable;
    }

    @Override
    void draw(int mouseX, int mouseY)
    {
        if (VehicleShopScreen.selectedIndex == this.index || VehicleShopScreen.selectedIndex == -this.index - 1)
        {
            Gui.func_73734_a(this.x, this.y, this.x + this.width, this.y + this.height, 0x60FFFFFF);
        }
        else if (mouseX >= this.x && mouseX <= this.x + this.width && mouseY >= this.y && mouseY <= this.y + this.height)
        {
            Gui.func_73734_a(this.x, this.y, this.x + this.width, this.y + this.height, 0x40FFFFFF);
        }

        this.screen.drawItemStack(this.stack, this.x, this.y - 1);
        this.screen.func_73731_b(Minecraft.func_71410_x().field_71466_p, this.text, this.x + 18, this.y + (this.height - 8) / 2, this.buyable ? this.color : 0xFF5555);
    }
}
