package net.minecraft;

/** Stands in for Minecraft's ItemLike. */
public interface class_1935 {
}
