/*
 * Registers a crown helmet with its own model, texture and translucent render type, dresses an
 * entity with the trimmed, foiled crown and with plain iron boots, and prints each draw the armor
 * layer records. The render method is also how the tests obtain their draw lists.
 */
package uwu.serenity.custom_armor_models;

import java.util.List;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_572;
import net.minecraft.class_8053;
import net.minecraft.class_970;

import uwu.serenity.custom_armor_models.api.CustomArmorRegistry;

/** Registers armor as a mod would, dresses an entity as Minecraft would, and prints what the armor layer draws. */
public class Example {
    public static void main(String[] args) {
        class_1741 iron = () -> "iron";
        class_1738 crown = new class_1738(iron, class_1304.field_6169);
        class_1738 boots = new class_1738(iron, class_1304.field_6166);
        CustomArmorRegistry.register(builder -> builder.item(crown)
                .model((entity, stack, slot, original) -> new class_572<>("crown_model"))
                .texture("example:textures/models/armor/crown.png")
                .renderType(location -> new class_1921("armor_translucent", location))
                .vanillaTrimModel());
        class_1309 entity = new class_1309();
        entity.method_5673(class_1304.field_6169, new class_1799(crown, true, new class_8053("coast")));
        // These boots are not registered and have no foil or trim, so they add one vanilla draw,
        // outer_armor with iron_layer_1. It prints before the crown's three lines because feet
        // come first in slot order.
        entity.method_5673(class_1304.field_6166, new class_1799(boots, false, null));
        render(entity).forEach(System.out::println);
    }

    /** Draws the entity's armor as the armor layer of a player's renderer does. */
    static List<String> render(class_1309 entity) {
        class_4597 buffer = new class_4597();
        // The inner and outer models are named so the output shows which vanilla model each piece
        // used.
        new class_970<>(new class_572<>("player"), new class_572<>("inner_armor"), new class_572<>("outer_armor")).method_4199(new class_4587(), buffer, 0xF000F0, entity);
        return buffer.draws;
    }
}
