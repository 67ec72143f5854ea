/*
 * Checks CustomArmorRegistry by what the armor layer draws. Each test registers new armor items,
 * puts stacks on an entity and compares the draw list that Example.render returns. Each entry in
 * that list reads as a model name followed by a render type and its texture. The last two tests
 * check which items a builder selects and which it refuses.
 */
package uwu.serenity.custom_armor_models;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;
import java.util.stream.Stream;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1738;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_572;
import net.minecraft.class_8053;

import org.junit.jupiter.api.Test;

import uwu.serenity.custom_armor_models.api.CustomArmorRegistry;
import uwu.serenity.custom_armor_models.api.providers.ArmorModelProvider;

class CustomArmorRegistryTest {
    /**
     * Returns a new model named custom whatever it is given, so every draw on it begins with
     * custom.
     */
    static final ArmorModelProvider CUSTOM = (entity, stack, slot, original) -> new class_572<>("custom");
    final class_1309 entity = new class_1309();

    static class_1738 armor(class_1304 slot) {
        return new class_1738(() -> "iron", slot);
    }

    /**
     * Puts the i-th item in the i-th enum slot: feet, legs, then chest. Each stack has foil and a
     * coast trim, so a drawn piece adds a texture draw, a trim draw and a glint draw. A piece
     * whose own slot differs from the slot it lands in draws nothing.
     */
    List<String> render(class_1738... feetLegsChest) {
        for (int i = 0; i < feetLegsChest.length; i++) {
            this.entity.method_5673(class_1304.values()[i], new class_1799(feetLegsChest[i], true, new class_8053("coast")));
        }
        return Example.render(this.entity);
    }

    @Test
    void registeredArmorDrawsThroughItsProvidersAndOtherArmorAsVanilla() {
        class_1738 boots = armor(class_1304.field_6166), helmet = armor(class_1304.field_6169);
        CustomArmorRegistry.register(builder -> builder.items(boots, helmet).model(CUSTOM).texture("boots.png")
                .renderType(location -> new class_1921("custom_type", location)).vanillaTrimModel());
        // The helmet sits in the legs slot and is skipped. The boots give the custom model with
        // boots.png, the trim on the vanilla outer model, then the glint on the custom model. The
        // unregistered chestplate draws fully as vanilla.
        assertEquals(List.of("custom custom_type(boots.png)", "outer_armor armor_trims(coast)", "custom armor_entity_glint",
                "outer_armor armor_cutout_no_cull(textures/models/armor/iron_layer_1.png)", "outer_armor armor_trims(coast)", "outer_armor armor_entity_glint"),
                this.render(boots, helmet, armor(class_1304.field_6174)));
    }

    @Test
    void itemsFromRegistryTakesWhatAnyPredicateAccepts() {
        class_1738 first = armor(class_1304.field_6169), second = armor(class_1304.field_6169), other = armor(class_1304.field_6169);
        CustomArmorRegistry.register(builder -> builder.itemsFromRegistry(item -> item == first).itemsFromRegistry(item -> item == second));
        assertEquals(List.of(true, true, false), Stream.of(first, second, other).map(item -> CustomArmorRegistry.get(item).isPresent()).toList());
    }

    @Test
    void defaultsDrawTheVanillaTextureAndTheTrimOnTheCustomModel() {
        class_1738 boots = armor(class_1304.field_6166), leggings = armor(class_1304.field_6172);
        CustomArmorRegistry.register(builder -> builder.item(boots).model(CUSTOM).texture((stack, entity, slot, type) -> type + ".png"));
        CustomArmorRegistry.register(builder -> builder.item(leggings).model(CUSTOM));
        // The boots' type is the feet slot's name, giving feet.png. The leggings fall back to the
        // default provider, which picks layer 2 for legs, and their trim gets the _leggings suffix
        // because legs use the inner model.
        assertEquals(List.of("custom armor_cutout_no_cull(feet.png)", "custom armor_trims(coast)", "custom armor_entity_glint",
                "custom armor_cutout_no_cull(textures/models/armor/iron_layer_2.png)", "custom armor_trims(coast_leggings)", "custom armor_entity_glint"),
                this.render(boots, leggings));
    }

    @Test
    void rejectsRepeatedAndNullItems() {
        class_1738 helmet = armor(class_1304.field_6169);
        CustomArmorRegistry.register(builder -> builder.item(helmet));
        assertThrows(IllegalStateException.class, () -> CustomArmorRegistry.register(builder -> builder.item(helmet)));
        // The NullPointerException is asserted inside the builder, so this register call itself
        // completes.
        CustomArmorRegistry.register(builder -> assertThrows(NullPointerException.class, () -> builder.items(helmet, null)));
        assertThrows(NullPointerException.class, () -> CustomArmorRegistry.register(builder -> builder.item(null)));
    }
}
