package net.minecraft;

/** Stands in for Minecraft's ArmorItem: armor of a material, worn in one slot. */
public class class_1738 extends class_1792 {
    private final class_1741 material;
    private final class_1304 slot;

    public class_1738(class_1741 material, class_1304 slot) {
        this.material = material;
        this.slot = slot;
    }

    public class_1304 method_7685() {
        return this.slot;
    }

    public class_1741 method_7686() {
        return this.material;
    }
}
