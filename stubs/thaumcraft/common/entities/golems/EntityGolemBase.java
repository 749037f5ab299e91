package thaumcraft.common.entities.golems;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

/** Stand-in for Thaumcraft 4's golem: its carried stack and the container it serves. */
public class EntityGolemBase {

    public ItemStack itemCarried;
    public IInventory container;
}
