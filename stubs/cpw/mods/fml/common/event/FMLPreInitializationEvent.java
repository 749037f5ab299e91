package cpw.mods.fml.common.event;

import java.io.File;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/** Stand-in for FML's pre-initialization event. */
public class FMLPreInitializationEvent {

    private final String modId;
    private final File gameDir;

    /**
     * Built here from a mod id and folder; FML builds the real event.
     */
    public FMLPreInitializationEvent(String modId, File gameDir) {
        this.modId = modId;
        this.gameDir = gameDir;
    }

    public Logger getModLog() {
        return LogManager.getLogger(modId);
    }

    public File getSuggestedConfigurationFile() {
        return new File(gameDir, "config/" + modId + ".cfg");
    }
}
