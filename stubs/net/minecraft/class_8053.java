package net.minecraft;

import java.util.Optional;

/** Stands in for Minecraft's ArmorTrim: only its pattern. */
public record class_8053(String pattern) {
    public static Optional<class_8053> method_48428(class_5455 registries, class_1799 stack) {
        return Optional.ofNullable(stack.trim());
    }
}
