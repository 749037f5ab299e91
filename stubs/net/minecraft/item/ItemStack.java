package net.minecraft.item;

/** Stand-in for Minecraft 1.7.10's ItemStack, its item named by a string. */
public class ItemStack {

    private final String item;
    public int field_77994_a;

    public ItemStack(String item, int stackSize) {
        this.item = item;
        this.field_77994_a = stackSize;
    }

    public ItemStack func_77946_l() {
        return new ItemStack(item, field_77994_a);
    }

    public String func_82833_r() {
        return item;
    }

    /**
     * Compares only item name and size; Minecraft's also compares damage and NBT tags.
     */
    public static boolean func_77989_b(ItemStack a, ItemStack b) {
        return a == null ? b == null : b != null && a.item.equals(b.item) && a.field_77994_a == b.field_77994_a;
    }
}
