/*
 * Each stub entity builds its own level, unlike Minecraft, where an entity is given the level it
 * is in.
 */
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

/** Stands in for Minecraft's LivingEntity: what it wears, and its level. */
public class class_1309 {
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    private final class_1937 level = new class_1937();

    public class_1799 method_6118(class_1304 slot) {
        return this.equipment.getOrDefault(slot, class_1799.field_8037);
    }

    public void method_5673(class_1304 slot, class_1799 stack) {
        this.equipment.put(slot, stack);
    }

    public class_1937 method_37908() {
        return this.level;
    }
}
