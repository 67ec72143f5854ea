package uwu.serenity.custom_armor_models.api.providers;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_572;

/**
 * Supplies the humanoid armor model to render for a living entity's stack in a slot, given the original model.
 */
@FunctionalInterface
public interface ArmorModelProvider {
    /**
     * Returning original keeps the default model. Whatever is returned is the model drawn for this
     * slot.
     */
    class_572<?> getArmorModel(class_1309 entity, class_1799 itemStack, class_1304 slot, class_572<?> original);
}
