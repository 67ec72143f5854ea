package net.minecraft;

import org.jetbrains.annotations.Nullable;

/** Stands in for Minecraft's ItemStack: its item, whether it has foil (is enchanted), and its trim if it has one. */
public record class_1799(class_1792 method_7909, boolean method_7958, @Nullable class_8053 trim) {
    public static final class_1799 field_8037 = new class_1799(new class_1792(), false, null);
}
