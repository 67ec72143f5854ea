package net.minecraft;

/** Stands in for Minecraft's ResourceLocation. */
public record class_2960(String location) {
    @Override
    public String toString() {
        return this.location;
    }
}
