package net.minecraft.launchwrapper;

import java.util.Map;

/** Stand-in for LaunchWrapper's Launch. */
public class Launch {

    /**
     * Callers fill both fields; nothing here launches.
     */
    public static LaunchClassLoader classLoader;
    public static Map<String, Object> blackboard;
}
