package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stands in for Minecraft's BuiltInRegistries: the item registry, in the order items were registered. */
public final class class_7923 {
    public static final List<class_1792> field_41178 = new ArrayList<>();
}
