package net.minecraft;

/** Stands in for Minecraft's RegistryAccess; the stand-in's trims need no registry. */
public interface class_5455 {
}
