package example;

import java.io.File;

import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import dradara.thaumgolembatchguard.GolemBatchGuardMod;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

/** Example playing the host: FML. Arguments: folder */
public final class GolemBatchGuardExample {

    private GolemBatchGuardExample() {
    }

    public static void main(String[] args) throws Exception {
        new GolemBatchGuardMod().preInit(new FMLPreInitializationEvent(GolemBatchGuardMod.MODID, new File(args[0])));
    }

    /** A one-slot container that takes a stack only when all of it fits in its room. */
    public static class Chest implements IInventory {

        private final int room;
        private ItemStack held;

        public Chest(int room) {
            this.room = room;
        }

        public int count() {
            return held == null ? 0 : held.field_77994_a;
        }

        public int func_70302_i_() {
            return 1;
        }

        public ItemStack func_70301_a(int slot) {
            return held;
        }

        public void func_70299_a(int slot, ItemStack stack) {
            held = stack;
        }

        public int func_70297_j_() {
            return room;
        }

        public boolean func_94041_b(int slot, ItemStack stack) {
            return stack.field_77994_a <= room - count();
        }
    }
}
