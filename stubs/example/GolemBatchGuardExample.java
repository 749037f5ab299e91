package example;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import dradara.thaumgolembatchguard.GolemBatchGuardLateMixins;
import dradara.thaumgolembatchguard.GolemBatchGuardMod;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.launchwrapper.LaunchClassLoader;

import org.spongepowered.asm.launch.MixinTweaker;
import org.spongepowered.asm.mixin.EnvironmentStateTweaker;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.Config;

import thaumcraft.common.entities.golems.EntityGolemBase;
import thaumcraft.common.entities.golems.GolemHelper;

/** Example playing the host: LaunchWrapper, the mixin loader, FML, golems. Arguments: folder carried room */
public final class GolemBatchGuardExample {

    private GolemBatchGuardExample() {
    }

    public static void main(String[] args) throws Exception {
        // LaunchWrapper: the game's class loader, prepared by Mixin's tweakers.
        List<URL> sources = new ArrayList<>();
        for (String path : System.getProperty("java.class.path").split(File.pathSeparator)) {
            sources.add(new File(path).toURI().toURL());
        }
        Launch.classLoader = new LaunchClassLoader(sources.toArray(new URL[0]));
        Launch.blackboard = new HashMap<>();
        for (String list : new String[] {"TweakClasses", "ArgumentList", "Tweaks"}) {
            Launch.blackboard.put(list, new ArrayList<>());
        }
        MixinTweaker mixinTweaker = new MixinTweaker();
        mixinTweaker.acceptOptions(new ArrayList<>(), new File(args[0]), null, null);
        mixinTweaker.injectIntoClassLoader(Launch.classLoader);
        EnvironmentStateTweaker environmentTweaker = new EnvironmentStateTweaker();
        environmentTweaker.injectIntoClassLoader(Launch.classLoader);
        environmentTweaker.getLaunchArguments();

        // The mixin loader: the late loader's mixins go into its config.
        GolemBatchGuardLateMixins lateLoader = new GolemBatchGuardLateMixins();
        Mixins.addConfiguration(lateLoader.getMixinConfig());
        for (Config config : Mixins.getConfigs()) {
            if (config.getName().equals(lateLoader.getMixinConfig())) {
                Field mixins = config.getConfig().getClass().getDeclaredField("mixinClasses");
                mixins.setAccessible(true);
                mixins.set(config.getConfig(), lateLoader.getMixins(Collections.singleton("Thaumcraft")));
            }
        }
        // Loads this class again through the game's loader, so run and the Thaumcraft classes it
        // touches pass through the registered transformers.
        Launch.classLoader.loadClass(GolemBatchGuardExample.class.getName()).getMethod("run", String[].class)
            .invoke(null, (Object) args);
    }

    /** Runs in the game's class loader: FML loads the mod, then golems work. */
    public static void run(String[] args) throws Exception {
        new GolemBatchGuardMod().preInit(new FMLPreInitializationEvent(GolemBatchGuardMod.MODID, new File(args[0])));
        for (String task : new String[] {"AIEmptyPlace", "AIHomePlace", "AIHomeReplace", "AISortingPlace"}) {
            EntityGolemBase golem = golem(args);
            Object ai = Class.forName("thaumcraft.common.entities.ai.inventory." + task)
                .getConstructor(EntityGolemBase.class).newInstance(golem);
            boolean canRun = (Boolean) ai.getClass().getMethod("func_75250_a").invoke(ai);
            if (canRun) {
                ai.getClass().getMethod("func_75249_e").invoke(ai);
            }
            System.out.println(task + ": can run " + canRun + ", placed " + ((Chest) golem.container).count()
                + ", golem carries " + (golem.itemCarried == null ? 0 : golem.itemCarried.field_77994_a));
        }
        System.out.println("getContainersWithRoom(carried): "
            + GolemHelper.getContainersWithRoom(null, golem(args), (byte) 0).size() + " with room");
        EntityGolemBase golem = golem(args);
        System.out.println("getContainersWithRoom(stack): "
            + GolemHelper.getContainersWithRoom(null, golem, (byte) 0, golem.itemCarried).size() + " with room");
    }

    private static EntityGolemBase golem(String[] args) {
        EntityGolemBase golem = new EntityGolemBase();
        golem.itemCarried = new ItemStack("ingot", Integer.parseInt(args[1]));
        golem.container = new Chest(Integer.parseInt(args[2]));
        return golem;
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

        /**
         * Accepts a stack only if all of it fits in the free room, so with room 10 a stack of 64
         * is refused whole.
         */
        public boolean func_94041_b(int slot, ItemStack stack) {
            return stack.field_77994_a <= room - count();
        }
    }
}
