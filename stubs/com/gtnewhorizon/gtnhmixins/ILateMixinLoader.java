package com.gtnewhorizon.gtnhmixins;

import java.util.List;
import java.util.Set;

/** Stand-in for the 1.7.10 mixin loader's ILateMixinLoader. */
public interface ILateMixinLoader {

    String getMixinConfig();

    List<String> getMixins(Set<String> loadedMods);
}
