package net.minecraft;

/** Stands in for Minecraft's EquipmentSlot: the four armor slots. */
public enum class_1304 {
    field_6166, field_6172, field_6174, field_6169;

    public String method_5923() {
        return new String[] {"feet", "legs", "chest", "head"}[this.ordinal()];
    }
}
