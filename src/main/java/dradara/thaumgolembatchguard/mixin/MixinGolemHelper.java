/*
 * Mixin that redirects placeItemStackIntoInventory calls inside both overloads of Thaumcraft's
 * GolemHelper.getContainersWithRoom to GolemBatchInsertHooks. As a result, those container
 * searches see partial batch acceptance instead of a flat refusal.
 */
package dradara.thaumgolembatchguard.mixin;

import dradara.thaumgolembatchguard.hooks.GolemBatchInsertHooks;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

import thaumcraft.common.entities.golems.GolemHelper;

@Mixin(value = GolemHelper.class, remap = false)
public abstract class MixinGolemHelper {

    /**
     * The full method descriptors pick out the two overloads, with and without the extra ItemStack
     * parameter.
     */
    @Redirect(
        method = {
            "getContainersWithRoom(Lnet/minecraft/world/World;Lthaumcraft/common/entities/golems/EntityGolemBase;B)Ljava/util/ArrayList;",
            "getContainersWithRoom(Lnet/minecraft/world/World;Lthaumcraft/common/entities/golems/EntityGolemBase;BLnet/minecraft/item/ItemStack;)Ljava/util/ArrayList;"},
        remap = false,
        at = @At(
            value = "INVOKE",
            target = "Lthaumcraft/common/lib/utils/InventoryUtils;placeItemStackIntoInventory(Lnet/minecraft/item/ItemStack;Lnet/minecraft/inventory/IInventory;IZ)Lnet/minecraft/item/ItemStack;",
            remap = false))
    private static ItemStack thaumgolembatchguard$placeItemStackIntoInventory(
        ItemStack carried, IInventory target, int side, boolean doInsert) {
        // The handler is static because the targeted methods are. When doInsert is false, the hook
        // returns a reduced remainder whenever only part of the stack would fit.
        return GolemBatchInsertHooks.placeItemStackIntoInventory(carried, target, side, doInsert);
    }
}
