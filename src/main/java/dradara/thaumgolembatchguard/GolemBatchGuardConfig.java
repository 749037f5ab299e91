/*
 * Holds the mod's three settings in static fields and fills them from a Forge configuration file.
 * load must run before the hooks read these fields, or the hooks see the field defaults. The file
 * is saved back only when reading it changed something, such as adding keys that were missing.
 */
package dradara.thaumgolembatchguard;

import java.io.File;

import net.minecraftforge.common.config.Configuration;

public final class GolemBatchGuardConfig {

    private static final String CATEGORY_GENERAL = "general";

    public static boolean enableBatchGuard = true;
    public static int minBatchSize = 1;
    public static boolean debugLogging = false;

    private GolemBatchGuardConfig() {
    }

    public static void load(File file) {
        Configuration config = new Configuration(file);

        try {
            config.load();
            enableBatchGuard = config.getBoolean("enableBatchGuard", CATEGORY_GENERAL, true,
                "Enable guarded smaller-batch insertion for Thaumcraft golem item placement.");
            // getInt keeps the value within 1 to 64, with 1 as the default; it sets the lower
            // bound of the batch search.
            minBatchSize = config.getInt("minBatchSize", CATEGORY_GENERAL, 1, 1, 64,
                "Smallest batch size used while searching for an accepted insertion amount.");
            debugLogging = config.getBoolean("debugLogging", CATEGORY_GENERAL, false,
                "Log guarded insertion decisions.");
        } finally {
            if (config.hasChanged()) {
                config.save();
            }
        }
    }
}
