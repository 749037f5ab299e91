package cpw.mods.fml.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for FML's Mod annotation. */
@Retention(RetentionPolicy.RUNTIME)
public @interface Mod {

    String modid();

    String name();

    String version();

    String dependencies();

    /** Marks a method that FML calls with a lifecycle event. */
    @Retention(RetentionPolicy.RUNTIME)
    @interface EventHandler {
    }
}
