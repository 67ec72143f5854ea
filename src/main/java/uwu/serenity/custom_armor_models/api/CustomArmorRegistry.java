/*
 * Collects per-item armor rendering settings through a builder and stores them in a static map
 * keyed by item, which the renderer reads through get. register hands a fresh Builder to the
 * caller's callback, builds one CustomArmor from it and maps every collected item to that shared
 * record. Builder fields start with pass-through defaults, so a caller sets only what it changes.
 */
package uwu.serenity.custom_armor_models.api;

import com.google.common.base.Preconditions;
import com.google.common.collect.MapMaker;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

import net.minecraft.class_1792;
import net.minecraft.class_1921;
import net.minecraft.class_1935;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.jetbrains.annotations.ApiStatus;

import uwu.serenity.custom_armor_models.api.providers.ArmorModelProvider;
import uwu.serenity.custom_armor_models.api.providers.ArmorTextureProvider;

public final class CustomArmorRegistry {
    /**
     * Guava's MapMaker with default settings yields a concurrent map with strong keys.
     */
    private static final Map<class_1935, CustomArmor> ARMOR_REGISTRY = new MapMaker().makeMap();

    private CustomArmorRegistry() {
    }

    /**
     * Registers a custom armor item.
     *
     * @param builderCallback Callback receiving the Builder.
     */
    public static void register(Consumer<Builder> builderCallback) {
        Builder builder = new Builder();
        builderCallback.accept(builder);
        // build must run before the loop because it appends the registry items matched by the
        // predicate to builder.items.
        CustomArmor result = builder.build();
        for (class_1935 item : builder.items) {
            Preconditions.checkNotNull(item);
            // Items put earlier in this loop stay registered when a later one fails: with items A
            // and B where only B is already registered, A ends up mapped and an
            // IllegalStateException is thrown. An item both listed and matched by the predicate
            // appears twice and fails the same way.
            Preconditions.checkState(!ARMOR_REGISTRY.containsKey(item), "This item already has a registered model");
            ARMOR_REGISTRY.put(item, result);
        }
    }

    @ApiStatus.Internal
    public static Optional<CustomArmor> get(class_1935 item) {
        return Optional.ofNullable(ARMOR_REGISTRY.get(item));
    }

    public static class Builder {
        ArmorModelProvider model = (entity, stack, slot, original) -> original;
        ArmorTextureProvider texture = ArmorTextureProvider.DEFAULT;
        /**
         * Null means no trim provider; build turns it into an empty Optional, and the renderer
         * then draws trims on the custom model.
         */
        ArmorModelProvider customTrimModel = null;
        Function<class_2960, class_1921> renderLayer = class_1921::method_25448;
        Predicate<class_1935> itemPredicate;
        List<class_1935> items = new ArrayList<>();

        private Builder() {
        }

        public Builder item(class_1935 item) {
            this.items.add(item);
            return this;
        }

        public Builder items(class_1935... items) {
            // List.of rejects null elements, so a null here throws at once, while item(null) fails
            // only later in register.
            this.items.addAll(List.of(items));
            return this;
        }

        public Builder itemsFromRegistry(Predicate<class_1935> predicate) {
            // Repeated calls combine predicates with or, so an item that matches any one of them
            // is collected.
            if (this.itemPredicate == null) {
                this.itemPredicate = predicate;
            } else {
                this.itemPredicate = this.itemPredicate.or(predicate);
            }
            return this;
        }

        public Builder model(ArmorModelProvider modelProvider) {
            this.model = modelProvider;
            return this;
        }

        public Builder texture(ArmorTextureProvider textureProvider) {
            this.texture = textureProvider;
            return this;
        }

        public Builder texture(String location) {
            // The provider ignores stack, entity, slot and type and returns this same location for
            // every call.
            return this.texture((stack, entity, slot, type) -> location);
        }

        public Builder trimModel(ArmorModelProvider provider) {
            this.customTrimModel = provider;
            return this;
        }

        public Builder vanillaTrimModel() {
            // Passing the original model through makes trims draw on the unmodified model instead
            // of the custom one.
            return this.trimModel((entity, stack, slot, original) -> original);
        }

        public Builder renderType(Function<class_2960, class_1921> renderType) {
            this.renderLayer = renderType;
            return this;
        }

        private CustomArmor build() {
            if (this.itemPredicate != null) {
                // Scans every entry of class_7923.field_41178 and appends each passing entry to
                // items, after any that were listed explicitly.
                for (class_1792 item : class_7923.field_41178) {
                    if (itemPredicate.test(item)) {
                        items.add(item);
                    }
                }
            }
            return new CustomArmor(this.model, this.texture, Optional.ofNullable(this.customTrimModel), renderLayer);
        }
    }

    @ApiStatus.Internal
    public record CustomArmor(ArmorModelProvider model, ArmorTextureProvider texture, Optional<ArmorModelProvider> trim, Function<class_2960, class_1921> renderType) {

    }
}
