/*
 * Wraps Thaumcraft's placeItemStackIntoInventory so that a stack the target refuses entirely is
 * retried in smaller amounts. The full stack is offered first, and only when none of it is taken
 * does a binary search of simulated inserts look for the largest amount accepted in full. That
 * amount is then inserted for real if doInsert is set. The return value keeps the wrapped call's
 * convention: null when everything went in, otherwise the leftover stack.
 */
package dradara.thaumgolembatchguard.hooks;

import dradara.thaumgolembatchguard.GolemBatchGuardConfig;
import dradara.thaumgolembatchguard.GolemBatchGuardMod;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

import thaumcraft.common.lib.utils.InventoryUtils;

public final class GolemBatchInsertHooks {

    private GolemBatchInsertHooks() {
    }

    public static ItemStack placeItemStackIntoInventory(ItemStack carried, IInventory target, int side, boolean doInsert) {
        // A disabled guard, null input or a single item takes the plain path, since nothing
        // smaller than one item can be offered.
        if (!GolemBatchGuardConfig.enableBatchGuard || carried == null || carried.field_77994_a <= 1 || target == null) {
            return InventoryUtils.placeItemStackIntoInventory(carried, target, side, doInsert);
        }

        ItemStack original = carried.func_77946_l();
        ItemStack fullResult = InventoryUtils.placeItemStackIntoInventory(original, target, side, doInsert);
        // Any partial or full acceptance of the whole stack is returned as is; the batch search
        // runs only on total refusal.
        if (!isRejectedUnchanged(original, fullResult)) {
            return fullResult;
        }

        // Example: with 64 carried and a target that takes at most 10, trials of 32, 16, 8, 12, 10
        // and 11 settle on 10.
        int batchSize = findLargestFullyAcceptedBatch(original, target, side);
        // If no searched amount fits wholly, for instance when minBatchSize exceeds what the
        // target takes, a one-item simulation gives 1 or 0.
        if (batchSize <= 0) {
            batchSize = getInsertedAmount(original, target, side, 1, false);
        }
        if (batchSize <= 0) {
            debug("No batch accepted for {}x{}", carried.field_77994_a, carried.func_82833_r());
            return fullResult;
        }

        // Without doInsert the simulated amount is used as is, so room checks see the reduced
        // remainder as if it had been placed.
        int inserted = batchSize;
        if (doInsert) {
            inserted = getInsertedAmount(original, target, side, batchSize, true);
        }
        // A real insert can still take nothing, in which case the full-stack result is returned.
        if (inserted <= 0) {
            return fullResult;
        }

        ItemStack remainder = original.func_77946_l();
        remainder.field_77994_a -= inserted;
        if (remainder.field_77994_a <= 0) {
            debug("Inserted full carried stack via guarded batch for {}", carried.func_82833_r());
            return null;
        }

        debug("Inserted guarded batch of {} from carried stack of {}; remainder {}",
            inserted, original.field_77994_a, remainder.field_77994_a);
        return remainder;
    }

    // Binary search for the largest simulated batch the target accepts in full.
    private static int findLargestFullyAcceptedBatch(ItemStack original, IInventory target, int side) {
        int low = Math.max(1, GolemBatchGuardConfig.minBatchSize);
        int high = original.field_77994_a - 1;
        int best = 0;

        while (low <= high) {
            // Written this way so low + high cannot overflow int.
            int mid = low + (high - low) / 2;
            int inserted = getInsertedAmount(original, target, side, mid, false);
            if (inserted == mid) {
                best = mid;
                low = mid + 1;
            } else {
                high = mid - 1;
            }
        }

        return best;
    }

    private static int getInsertedAmount(ItemStack original, IInventory target, int side, int amount, boolean doInsert) {
        if (amount <= 0) {
            return 0;
        }

        // Each trial offers a fresh copy of the original resized to amount.
        ItemStack offered = original.func_77946_l();
        offered.field_77994_a = amount;
        ItemStack result = InventoryUtils.placeItemStackIntoInventory(offered, target, side, doInsert);
        if (result == null || result.field_77994_a <= 0) {
            return amount;
        }

        // Leftover is capped at amount, so a result larger than the offer counts as zero inserted
        // rather than a negative number.
        int leftover = Math.min(amount, result.field_77994_a);
        return Math.max(0, amount - leftover);
    }

    // True when the target accepted nothing of the offered stack.
    private static boolean isRejectedUnchanged(ItemStack original, ItemStack result) {
        // The stacks must also compare equal, so a result with the same size but a different item
        // does not count as unchanged.
        return result != null
            && result.field_77994_a == original.field_77994_a
            && ItemStack.func_77989_b(original, result);
    }

    private static void debug(String message, Object... args) {
        // Logs at info level only when debugLogging is on and preInit has set the logger.
        if (GolemBatchGuardConfig.debugLogging && GolemBatchGuardMod.logger != null) {
            GolemBatchGuardMod.logger.info(message, args);
        }
    }
}
