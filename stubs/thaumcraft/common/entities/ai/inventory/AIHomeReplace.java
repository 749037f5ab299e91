package thaumcraft.common.entities.ai.inventory;

import thaumcraft.common.entities.golems.EntityGolemBase;
import thaumcraft.common.lib.utils.InventoryUtils;

/** Stand-in for Thaumcraft 4's golem task AIHomeReplace. */
public class AIHomeReplace {

    private final EntityGolemBase golem;

    public AIHomeReplace(EntityGolemBase golem) {
        this.golem = golem;
    }

    /**
     * Runs on any carried stack, without Thaumcraft's world checks.
     */
    public boolean func_75250_a() {
        return golem.itemCarried != null;
    }

    public void func_75249_e() {
        golem.itemCarried = InventoryUtils.placeItemStackIntoInventory(golem.itemCarried, golem.container, 0, true);
    }
}
