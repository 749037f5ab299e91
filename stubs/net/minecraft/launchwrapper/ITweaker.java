package net.minecraft.launchwrapper;

/** Stand-in for LaunchWrapper's ITweaker, the type of Mixin's tweakers. */
public interface ITweaker {
}
