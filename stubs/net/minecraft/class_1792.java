package net.minecraft;

/** Stands in for Minecraft's Item. A new item goes into the item registry, as Minecraft registers it. */
public class class_1792 implements class_1935 {
    public class_1792() {
        class_7923.field_41178.add(this);
    }
}
