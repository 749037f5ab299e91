package dradara.thaumgolembatchguard;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

import com.gtnewhorizon.gtnhmixins.ILateMixinLoader;
import com.gtnewhorizon.gtnhmixins.LateMixin;

/**
 * Hands the mixins on Thaumcraft's classes to the mixin loader once the mods are found.
 */
@LateMixin
public final class GolemBatchGuardLateMixins implements ILateMixinLoader {

    public String getMixinConfig() {
        return "mixins.thaum-golem-batchguard.late.json";
    }

    public List<String> getMixins(Set<String> loadedMods) {
        return Arrays.asList("MixinAIEmptyPlace", "MixinAIHomePlace", "MixinAIHomeReplace", "MixinAISortingPlace",
            "MixinGolemHelper");
    }
}
