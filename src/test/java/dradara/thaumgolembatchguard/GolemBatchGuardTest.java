/*
 * Tests the guard's insert hook against the example's one-slot Chest, which refuses any stack that
 * does not fit whole. It also checks that the mod's pre-init writes and then reads its config
 * file, and runs the example so the golem tasks and GolemHelper go through the late mixins.
 */
package dradara.thaumgolembatchguard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import dradara.thaumgolembatchguard.hooks.GolemBatchInsertHooks;

import example.GolemBatchGuardExample;
import example.GolemBatchGuardExample.Chest;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GolemBatchGuardTest {

    @Rule
    public TemporaryFolder gameDir = new TemporaryFolder();

    /**
     * Runs before each test, because the config fields are static and shared; without this reset a
     * later test would inherit a minimum of 16 or a disabled guard.
     */
    @Before
    public void defaults() {
        GolemBatchGuardConfig.enableBatchGuard = true;
        GolemBatchGuardConfig.minBatchSize = 1;
    }

    /**
     * Returns how many items the hook leaves with the golem, counting a null remainder as 0.
     */
    private static int place(int carried, IInventory target, boolean doInsert) {
        ItemStack left = GolemBatchInsertHooks.placeItemStackIntoInventory(new ItemStack("ingot", carried), target, 0, doInsert);
        return left == null ? 0 : left.field_77994_a;
    }

    @Test
    public void placesLargestWholeBatchWhenWholeStackIsRejected() {
        Chest chest = new Chest(10);
        // The chest refuses all 64 with room 10, so the guard places the 10 that fit and 54
        // remain.
        assertEquals(54, place(64, chest, true));
        assertEquals(10, chest.count());

        Chest untouched = new Chest(10);
        // A dry run reports the same 54 but leaves the chest empty.
        assertEquals(54, place(64, untouched, false));
        assertEquals(0, untouched.count());

        GolemBatchGuardConfig.minBatchSize = 16;
        Chest roomBelowMinimum = new Chest(10);
        // With a minimum of 16 and room for only 10, one item goes in and 63 remain.
        assertEquals(63, place(64, roomBelowMinimum, true));
        assertEquals(1, roomBelowMinimum.count());
    }

    @Test
    public void leavesPartialAcceptanceAndUnguardedCallsToInventoryUtils() {
        // This chest accepts any stack, so the plain fill already moves 10, and the result matches
        // the guarded case.
        Chest partial = new Chest(10) {
            public boolean func_94041_b(int slot, ItemStack stack) {
                return true;
            }
        };
        assertEquals(54, place(64, partial, true));
        assertEquals(10, partial.count());

        ItemStack stack = new ItemStack("ingot", 64);
        // A null target hands back the same stack object, and a null stack gives null.
        assertSame(stack, GolemBatchInsertHooks.placeItemStackIntoInventory(stack, null, 0, true));
        assertNull(GolemBatchInsertHooks.placeItemStackIntoInventory(null, new Chest(10), 0, true));
        // One item fits whole, so nothing is left and place reports 0.
        assertEquals(0, place(1, new Chest(10), true));

        GolemBatchGuardConfig.enableBatchGuard = false;
        Chest guardOff = new Chest(10);
        // With the guard off, the refused 64 stays with the golem and the chest stays empty.
        assertEquals(64, place(64, guardOff, true));
        assertEquals(0, guardOff.count());
    }

    @Test
    public void preInitWritesDefaultsThenReadsTheFile() throws Exception {
        FMLPreInitializationEvent event = new FMLPreInitializationEvent(GolemBatchGuardMod.MODID, gameDir.getRoot());
        Path file = event.getSuggestedConfigurationFile().toPath();
        // With no file yet, pre-init writes the defaults as category-prefixed lines.
        new GolemBatchGuardMod().preInit(event);
        assertTrue(Files.readAllLines(file).containsAll(Arrays.asList(
            "general.enableBatchGuard=true", "general.minBatchSize=1", "general.debugLogging=false")));

        Files.write(file, Arrays.asList("general.enableBatchGuard=false", "general.minBatchSize=8", "general.debugLogging=true"));
        // A second pre-init reads the rewritten file into the static config fields.
        new GolemBatchGuardMod().preInit(event);
        assertFalse(GolemBatchGuardConfig.enableBatchGuard);
        assertEquals(8, GolemBatchGuardConfig.minBatchSize);
        assertTrue(GolemBatchGuardConfig.debugLogging);
    }

    @Test
    public void lateMixinsSendGolemInsertsThroughTheGuard() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Captures the example's printed lines; the finally restores System.out even if main
        // throws.
        System.setOut(new PrintStream(printed, true));
        try {
            // The arguments are the game folder, the carried count 64 and the chest's room 10.
            GolemBatchGuardExample.main(new String[] {gameDir.getRoot().getPath(), "64", "10"});
        } finally {
            System.setOut(out);
        }
        for (String task : new String[] {"AIEmptyPlace", "AIHomePlace", "AIHomeReplace", "AISortingPlace"}) {
            assertTrue(printed.toString().contains(task + ": can run true, placed 10, golem carries 54"));
        }
        // Both GolemHelper overloads must find that the chest has room for the carried stack.
        assertTrue(printed.toString().contains("getContainersWithRoom(carried): 1 with room"));
        assertTrue(printed.toString().contains("getContainersWithRoom(stack): 1 with room"));
    }
}
