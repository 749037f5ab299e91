package thaumcraft.common.lib.utils;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

/** Stand-in for Thaumcraft 4's InventoryUtils. */
public class InventoryUtils {

    /** Fills stacks of the same item, then empty slots, and returns what is left or null. */
    public static ItemStack placeItemStackIntoInventory(ItemStack stack, IInventory inventory, int side, boolean doit) {
        if (stack == null || inventory == null) {
            return stack;
        }
        ItemStack left = stack.func_77946_l();
        for (boolean empty : new boolean[] {false, true}) {
            // The side argument is never read here; Thaumcraft's method uses it for sided
            // inventories.
            for (int slot = 0; slot < inventory.func_70302_i_(); slot++) {
                ItemStack held = inventory.func_70301_a(slot);
                if ((held == null) != empty || !inventory.func_94041_b(slot, left)
                    || held != null && !held.func_82833_r().equals(left.func_82833_r())) {
                    continue;
                }
                int heldSize = empty ? 0 : held.field_77994_a;
                int moved = Math.max(0, Math.min(left.field_77994_a, inventory.func_70297_j_() - heldSize));
                left.field_77994_a -= moved;
                if (doit && moved > 0) {
                    ItemStack placed = left.func_77946_l();
                    placed.field_77994_a = heldSize + moved;
                    inventory.func_70299_a(slot, placed);
                }
            }
        }
        return left.field_77994_a > 0 ? left : null;
    }
}
