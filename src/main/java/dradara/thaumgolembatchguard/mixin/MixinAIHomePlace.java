/*
 * Mixin that sends the placement calls of Thaumcraft's AIHomePlace task through
 * GolemBatchInsertHooks, so items a golem puts into its home container are retried in smaller
 * batches when the whole stack is refused.
 */
package dradara.thaumgolembatchguard.mixin;

import dradara.thaumgolembatchguard.hooks.GolemBatchInsertHooks;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

import thaumcraft.common.entities.ai.inventory.AIHomePlace;

@Mixin(value = AIHomePlace.class, remap = false)
public abstract class MixinAIHomePlace {

    /**
     * Both named methods are redirected, so the trial placement and the actual placement give
     * matching answers.
     */
    @Redirect(
        method = {"func_75250_a", "func_75249_e"},
        remap = false,
        at = @At(
            value = "INVOKE",
            target = "Lthaumcraft/common/lib/utils/InventoryUtils;placeItemStackIntoInventory(Lnet/minecraft/item/ItemStack;Lnet/minecraft/inventory/IInventory;IZ)Lnet/minecraft/item/ItemStack;",
            remap = false))
    private ItemStack thaumgolembatchguard$placeItemStackIntoInventory(
        ItemStack carried, IInventory target, int side, boolean doInsert) {
        // Delegates with the same four arguments; the hook decides whether any batching applies.
        return GolemBatchInsertHooks.placeItemStackIntoInventory(carried, target, side, doInsert);
    }
}
