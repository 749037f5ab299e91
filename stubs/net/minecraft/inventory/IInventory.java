/*
 * Declares only five of Minecraft's IInventory methods.
 */
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

/** Stand-in for Minecraft 1.7.10's IInventory. */
public interface IInventory {

    int func_70302_i_();

    ItemStack func_70301_a(int slot);

    void func_70299_a(int slot, ItemStack stack);

    int func_70297_j_();

    boolean func_94041_b(int slot, ItemStack stack);
}
