package net.minecraft.launchwrapper;

/** Stand-in for LaunchWrapper's IClassNameTransformer, a type that Mixin looks for. */
public interface IClassNameTransformer {
}
