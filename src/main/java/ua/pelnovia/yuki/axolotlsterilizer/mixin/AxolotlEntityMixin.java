/*
 * Gives each class_5762 its own sterile flag and keeps that flag through saving, loading and
 * bucketing. The flag is written to and read from the save view under
 * AxolotlUtils.STERILE_NBT_KEY. It is copied into a stack's custom data only when true, and
 * restored from compound data. A flag that loads or restores as true also gets
 * AxolotlUtils.addSterileTag. A false flag on load instead gives
 * AxolotlUtils.maybeSterilizeFromName a chance to act. While the flag is set, a server player's
 * interaction while holding either of two class_1802 items is answered with a message and
 * cancelled.
 */
package ua.pelnovia.yuki.axolotlsterilizer.mixin;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2487;
import net.minecraft.class_3222;
import net.minecraft.class_5762;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import ua.pelnovia.yuki.axolotlsterilizer.AxolotlSterilizerMod;
import ua.pelnovia.yuki.axolotlsterilizer.AxolotlUtils;
import ua.pelnovia.yuki.axolotlsterilizer.Messages;
import ua.pelnovia.yuki.axolotlsterilizer.SterileStateAccess;

@Mixin(class_5762.class)
abstract class AxolotlEntityMixin implements SterileStateAccess {

    @Unique
    private boolean axolotlsterilizer$sterile;

    @Override
    public boolean axolotlsterilizer$isSterile() {
        return axolotlsterilizer$sterile;
    }

    @Override
    public void axolotlsterilizer$setSterile(boolean value) {
        axolotlsterilizer$sterile = value;
    }

    @Inject(method = "method_5652", at = @At("TAIL"))
    private void axolotlsterilizer$writeCustomData(class_11372 view, CallbackInfo ci) {
        if (view == null) {
            return;
        }
        // The flag is written even when false, so a later read finds an explicit value.
        view.method_71472(AxolotlUtils.STERILE_NBT_KEY, axolotlsterilizer$sterile);
    }

    @Inject(method = "method_5749", at = @At("TAIL"))
    private void axolotlsterilizer$readCustomData(class_11368 view, CallbackInfo ci) {
        class_5762 self = (class_5762) (Object) this;
        if (view != null) {
            // The current field value is the fallback, so data without the key keeps the existing
            // flag instead of resetting it.
            axolotlsterilizer$sterile = view.method_71433(AxolotlUtils.STERILE_NBT_KEY, axolotlsterilizer$sterile);
        }
        // This runs whether or not view was null, so the tag or the name check always follows a
        // load.
        if (axolotlsterilizer$sterile) {
            AxolotlUtils.addSterileTag(self);
        } else {
            AxolotlUtils.maybeSterilizeFromName(self);
        }
    }

    // Stores the sterile flag in the bucket's custom data so it survives bucketing
    @Inject(method = "method_6455", at = @At("TAIL"))
    private void axolotlsterilizer$copySterileToBucket(class_1799 stack, CallbackInfo ci) {
        if (stack == null) {
            return;
        }
        // Only a true flag is stored, so a stack from a fertile instance carries no key, and a
        // missing key reads as fertile.
        if (!axolotlsterilizer$sterile) {
            return;
        }
        class_9279.method_57452(class_9334.field_49610, stack,
                nbt -> nbt.method_10556(AxolotlUtils.STERILE_NBT_KEY, true));
    }

    @Inject(method = "method_35170", at = @At("TAIL"))
    private void axolotlsterilizer$copySterileFromBucket(class_2487 nbt, CallbackInfo ci) {
        class_5762 self = (class_5762) (Object) this;
        if (nbt == null) {
            return;
        }
        // Both presence and a true value are required; an empty result counts as false. Restoring
        // therefore sets sterility but never clears it.
        if (nbt.method_10545(AxolotlUtils.STERILE_NBT_KEY) && nbt.method_10577(AxolotlUtils.STERILE_NBT_KEY).orElse(false)) {
            axolotlsterilizer$sterile = true;
            AxolotlUtils.addSterileTag(self);
        }
    }

    // Stops players from feeding breeding items to a sterile axolotl
    @Inject(method = "method_5992", at = @At("HEAD"), cancellable = true)
    private void axolotlsterilizer$blockFeeding(class_1657 player, class_1268 hand, CallbackInfoReturnable<class_1269> cir) {
        // Players other than class_3222 fall through to the original method.
        if (!(player instanceof class_3222 serverPlayer)) {
            return;
        }
        if (!axolotlsterilizer$sterile) {
            return;
        }
        class_1799 stack = serverPlayer.method_5998(hand);
        if (stack == null) {
            return;
        }
        // Any other held item, or an empty stack, leaves the interaction to the original method.
        if (stack.method_31574(class_1802.field_8846) || stack.method_31574(class_1802.field_8478)) {
            serverPlayer.method_7353(Messages.sterileCantBreed(), false);
            AxolotlSterilizerMod.LOGGER.info("[AxolotlSterilizer] Breeding attempt blocked - sterile axolotl");
            // Setting a return value cancels the original method, which returns
            // class_1269.field_5814.
            cir.setReturnValue(class_1269.field_5814);
        }
    }
}
