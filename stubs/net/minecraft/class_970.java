package net.minecraft;

import com.google.common.collect.Maps;

import java.util.Map;

import org.jetbrains.annotations.Nullable;

/**
 * Stands in for Minecraft's HumanoidArmorLayer: draws each worn armor piece as 1.20.1 does, without
 * dyed armor, into the buffer source's record.
 */
public class class_970<T extends class_1309, M extends class_572<T>, A extends class_572<T>> {
    private static final Map<String, class_2960> field_4829 = Maps.newHashMap();
    private final M parentModel;
    private final A innerModel;
    private final A outerModel;

    public class_970(M parentModel, A innerModel, A outerModel) {
        this.parentModel = parentModel;
        this.innerModel = innerModel;
        this.outerModel = outerModel;
    }

    public M method_17165() {
        return this.parentModel;
    }

    /** Draws the four armor slots, the legs with the inner model. */
    public void method_4199(class_4587 pose, class_4597 buffer, int light, T entity) {
        // Enum order draws feet, legs, chest, then head, whereas Minecraft draws chest, legs,
        // feet, then head.
        for (class_1304 slot : class_1304.values()) {
            this.method_4169(pose, buffer, entity, slot, light, this.method_4173(slot) ? this.innerModel : this.outerModel);
        }
    }

    private void method_4169(class_4587 pose, class_4597 buffer, T entity, class_1304 slot, int light, A model) {
        class_1799 stack = entity.method_6118(slot);
        if (stack.method_7909() instanceof class_1738 armorItem && armorItem.method_7685() == slot) {
            this.method_17165().method_2818(model);
            this.method_4170(model, slot);
            boolean inner = this.method_4173(slot);
            this.method_23192(pose, buffer, light, armorItem, model, inner, 1, 1, 1, null);
            class_8053.method_48428(entity.method_37908().method_30349(), stack)
                    .ifPresent(trim -> this.method_48482(armorItem.method_7686(), pose, buffer, light, trim, model, inner));
            if (stack.method_7958()) {
                this.method_52224(pose, buffer, light, model);
            }
        }
    }

    /**
     * This body is empty, while Minecraft's version hides every model part and shows only the
     * slot's parts.
     */
    protected void method_4170(A model, class_1304 slot) {
    }

    private boolean method_4173(class_1304 slot) {
        return slot == class_1304.field_6172;
    }

    private void method_23192(class_4587 pose, class_4597 buffer, int light, class_1738 item, A model, boolean inner, float r, float g, float b, @Nullable String suffix) {
        buffer.draw(model, class_1921.method_25448(this.method_4174(item, inner, suffix)));
    }

    private void method_48482(class_1741 material, class_4587 pose, class_4597 buffer, int light, class_8053 trim, A model, boolean inner) {
        // The trim is named by its pattern alone. Minecraft takes the sprite from the armor trims
        // atlas by pattern and materials.
        buffer.draw(model, new class_1921("armor_trims", new class_2960(trim.pattern() + (inner ? "_leggings" : ""))));
    }

    private void method_52224(class_4587 pose, class_4597 buffer, int light, A model) {
        buffer.draw(model, new class_1921("armor_entity_glint", null));
    }

    private class_2960 method_4174(class_1738 item, boolean inner, @Nullable String suffix) {
        String location = "textures/models/armor/" + item.method_7686().method_7694() + "_layer_" + (inner ? 2 : 1) + (suffix == null ? "" : "_" + suffix) + ".png";
        return field_4829.computeIfAbsent(location, class_2960::new);
    }
}
