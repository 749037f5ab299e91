package thaumcraft.common.entities.ai.inventory;

import net.minecraft.item.ItemStack;

import thaumcraft.common.entities.golems.EntityGolemBase;
import thaumcraft.common.lib.utils.InventoryUtils;

/** Stand-in for Thaumcraft 4's golem task AIHomePlace. */
public class AIHomePlace {

    private final EntityGolemBase golem;

    public AIHomePlace(EntityGolemBase golem) {
        this.golem = golem;
    }

    /**
     * Tests only the golem's own container at side 0, without Thaumcraft's world checks.
     */
    public boolean func_75250_a() {
        return !ItemStack.func_77989_b(golem.itemCarried,
            InventoryUtils.placeItemStackIntoInventory(golem.itemCarried, golem.container, 0, false));
    }

    public void func_75249_e() {
        golem.itemCarried = InventoryUtils.placeItemStackIntoInventory(golem.itemCarried, golem.container, 0, true);
    }
}
