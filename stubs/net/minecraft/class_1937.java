package net.minecraft;

/** Stands in for Minecraft's Level: only its registry access. */
public class class_1937 {
    private final class_5455 registries = new class_5455() {
    };

    public class_5455 method_30349() {
        return this.registries;
    }
}
