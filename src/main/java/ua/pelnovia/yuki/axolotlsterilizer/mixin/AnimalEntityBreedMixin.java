/*
 * Injects at the head of class_1429's method_24650 and cancels the call when both this instance
 * and the other argument are class_5762 and at least one of them is sterile according to
 * AxolotlUtils.isSterile. Any other pairing passes through to the original method.
 */
package ua.pelnovia.yuki.axolotlsterilizer.mixin;

import net.minecraft.class_1429;
import net.minecraft.class_3218;
import net.minecraft.class_5762;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import ua.pelnovia.yuki.axolotlsterilizer.AxolotlSterilizerMod;
import ua.pelnovia.yuki.axolotlsterilizer.AxolotlUtils;

@Mixin(class_1429.class)
abstract class AnimalEntityBreedMixin {

    // Cancels breeding between two axolotls when either of them is sterile
    @Inject(method = "method_24650", at = @At("HEAD"), cancellable = true)
    private void axolotlsterilizer$blockBreed(class_3218 world, class_1429 other, CallbackInfo ci) {
        class_1429 self = (class_1429) (Object) this;
        // Pairs where either side is not class_5762 return here, so no other animal reaches the
        // sterile checks.
        if (!(self instanceof class_5762) || !(other instanceof class_5762)) {
            return;
        }
        // Both sides are checked, so argument order does not matter: a fertile self with a sterile
        // other still cancels.
        boolean sterile = false;
        if (self instanceof class_5762 axolotl && AxolotlUtils.isSterile(axolotl)) {
            sterile = true;
        }
        if (other instanceof class_5762 otherAxolotl && AxolotlUtils.isSterile(otherAxolotl)) {
            sterile = true;
        }
        if (!sterile) {
            return;
        }
        AxolotlSterilizerMod.LOGGER.info("[AxolotlSterilizer] Breeding cancelled - sterile axolotl detected");
        // Cancelling at HEAD returns before any of the original method body runs.
        ci.cancel();
    }
}
