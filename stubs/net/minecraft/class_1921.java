package net.minecraft;

import org.jetbrains.annotations.Nullable;

/** Stands in for Minecraft's RenderType: a name and the texture it draws with. */
public record class_1921(String name, @Nullable class_2960 texture) {
    public static class_1921 method_25448(class_2960 location) {
        return new class_1921("armor_cutout_no_cull", location);
    }

    @Override
    public String toString() {
        return this.texture == null ? this.name : this.name + "(" + this.texture + ")";
    }
}
