package net.minecraft;

/** Stands in for Minecraft's ArmorMaterial: only its name. */
public interface class_1741 {
    String method_7694();
}
