/*
 * Takes over the drawing of one armor piece when its item has an entry in CustomArmorRegistry, and
 * leaves every other piece to the original method. The head injection sets customArmorRenderType
 * before calling method_23192 and clears it afterwards; while it is set, the wrapped render-type
 * call returns it and method_4174 short-circuits to null. That field is the only state the three
 * hooks share, so setting and clearing it must bracket the calls that should see it.
 */
package uwu.serenity.custom_armor_models.mixin;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import java.util.Map;
import java.util.Optional;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_572;
import net.minecraft.class_8053;
import net.minecraft.class_970;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import uwu.serenity.custom_armor_models.api.CustomArmorRegistry;

@Mixin(class_970.class)
public abstract class HumanoidArmorLayerMixin {
    @Shadow @Final private static Map<String, class_2960> field_4829;
    @Unique
    @Nullable
    private class_1921 customArmorRenderType;

    @Shadow
    protected abstract void method_4170(class_572<?> model, class_1304 slot);

    @Shadow
    protected abstract boolean method_4173(class_1304 pSlot);

    @Shadow
    protected abstract void method_48482(class_1741 pArmorMaterial, class_4587 pPoseStack, class_4597 pBuffer, int pPackedLight, class_8053 pArmorTrim, class_572<?> pModel, boolean pInnerModel);

    @Shadow
    protected abstract void method_52224(class_4587 pPoseStack, class_4597 pBuffer, int pPackedLight, class_572<?> pModel);

    @Shadow
    protected abstract void method_23192(class_4587 poseStack, class_4597 buffer, int packedLight, class_1738 armorItem, class_572<?> model, boolean innerModel, float red, float green, float blue, @Nullable String suffix);


    @Inject(method = "method_4169", at = @At("HEAD"), cancellable = true)
    public void renderArmorPiece(class_4587 pPoseStack, class_4597 pBuffer, class_1309 livingEntity, class_1304 equipmentSlot, int pPackedLight, class_572<?> originalModel, CallbackInfo ci) {
        class_970<?, ?, ?> self = (class_970<?, ?, ?>) (Object) this;
        class_1799 itemStack = livingEntity.method_6118(equipmentSlot);
        class_1792 item = itemStack.method_7909();
        Optional<CustomArmorRegistry.CustomArmor> customArmor = CustomArmorRegistry.get(item);
        // All three must hold for the custom path: a class_1738 item, a registry entry, and
        // method_7685 matching the slot. A registered piece found in another slot returns without
        // cancelling, so the original rendering runs.
        if (item instanceof class_1738 armorItem && (customArmor.isPresent() && armorItem.method_7685() == equipmentSlot)) {
            CustomArmorRegistry.CustomArmor armor = customArmor.get();
            // The original model goes through method_4170 and is passed to the parent model's
            // method_2818 before the custom provider receives it; customModel is then passed to
            // method_2818 the same way.
            this.method_4170(originalModel, equipmentSlot);
            ((class_572) self.method_17165()).method_2818(originalModel);
            boolean innerModel = this.method_4173(equipmentSlot);
            class_572<?> customModel = armor.model().getArmorModel(livingEntity, itemStack, equipmentSlot, originalModel);
            ((class_572) self.method_17165()).method_2818(customModel);
            String texture = armor.texture().getTexture(itemStack, livingEntity, equipmentSlot, equipmentSlot.method_5923());
            // field_4829 caches one identifier per texture string, so each distinct string becomes
            // a class_2960 only once; the result is fed to the entry's render-type function.
            this.customArmorRenderType = armor.renderType().apply(field_4829.computeIfAbsent(texture, class_2960::new));
            // customArmorRenderType is set by this point, so the render-type call wrapped below
            // returns it instead of the default.
            this.method_23192(pPoseStack, pBuffer, pPackedLight, armorItem, customModel, true, 1, 1, 1, "");
            class_8053.method_48428(livingEntity.method_37908().method_30349(), itemStack).ifPresent(trim -> {
                // With no trim provider the trim is drawn on customModel; with vanillaTrimModel it
                // is drawn on originalModel.
                Optional<class_572<?>> trimModel = armor.trim().map(provider -> provider.getArmorModel(livingEntity, itemStack, equipmentSlot, originalModel));
                this.method_48482(armorItem.method_7686(), pPoseStack, pBuffer, pPackedLight, trim, trimModel.orElse(customModel), innerModel);

            });
            if (itemStack.method_7958()) {
                this.method_52224(pPoseStack, pBuffer, pPackedLight, customModel);
            }
            // Clearing before cancelling keeps later pieces that take the original path from being
            // altered by the wrap and the method_4174 hook.
            this.customArmorRenderType = null;
            ci.cancel();
        }
    }

    @WrapOperation(method = "method_23192", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1921;method_25448(Lnet/minecraft/class_2960;)Lnet/minecraft/class_1921;"))
    private class_1921 getCustomRenderType(class_2960 pLocation, Operation<class_1921> original) {
        // Outside the custom path the field is null, so the original call runs unchanged with the
        // same location.
        return this.customArmorRenderType != null ? this.customArmorRenderType : original.call(pLocation);
    }

    @Inject(method = "method_4174", at = @At("HEAD"), cancellable = true)
    private void cancel(class_1738 pItem, boolean pLegs, @Nullable String pType, CallbackInfoReturnable<class_2960> cir) {
        if (this.customArmorRenderType != null) {
            // Returning null here skips the method's own body for as long as a custom piece is
            // being drawn.
            cir.setReturnValue(null);
        }
    }
}
