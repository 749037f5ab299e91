package net.minecraft.world;

/** Stand-in for Minecraft 1.7.10's World. */
public class World {
}
