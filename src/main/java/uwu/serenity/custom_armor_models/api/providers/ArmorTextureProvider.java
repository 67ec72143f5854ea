package uwu.serenity.custom_armor_models.api.providers;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1738;
import net.minecraft.class_1799;

/**
 * Supplies the armor texture location to render for a living entity's stack in a slot.
 */
@FunctionalInterface
public interface ArmorTextureProvider {
    /**
     * The vanilla location for the armor item's material: layer 2 in the legs slot, else layer 1.
     */
    ArmorTextureProvider DEFAULT = (stack, entity, slot, type) -> "textures/models/armor/"
            + ((class_1738) stack.method_7909()).method_7686().method_7694() + "_layer_" + (slot == class_1304.field_6172 ? 2 : 1) + ".png";

    /**
     * The type is the slot's name. The returned location is the texture drawn for this slot.
     */
    String getTexture(class_1799 stack, class_1309 entity, class_1304 slot, String type);
}
