package thaumcraft.common.entities.golems;

import java.util.ArrayList;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import thaumcraft.common.lib.utils.InventoryUtils;

/** Stand-in for Thaumcraft 4's GolemHelper. */
public class GolemHelper {

    /**
     * World and color are ignored and only the golem's container is tested, where Thaumcraft
     * searches the world for marked containers.
     */
    public static ArrayList<IInventory> getContainersWithRoom(World world, EntityGolemBase golem, byte color) {
        ArrayList<IInventory> found = new ArrayList<>();
        if (!ItemStack.func_77989_b(golem.itemCarried,
            InventoryUtils.placeItemStackIntoInventory(golem.itemCarried, golem.container, 0, false))) {
            found.add(golem.container);
        }
        return found;
    }

    public static ArrayList<IInventory> getContainersWithRoom(World world, EntityGolemBase golem, byte color, ItemStack stack) {
        ArrayList<IInventory> found = new ArrayList<>();
        if (!ItemStack.func_77989_b(stack, InventoryUtils.placeItemStackIntoInventory(stack, golem.container, 0, false))) {
            found.add(golem.container);
        }
        return found;
    }
}
