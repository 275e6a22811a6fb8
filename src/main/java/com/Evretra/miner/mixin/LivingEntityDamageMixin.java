/*
 * Makes a player immune to damage while riding a MinerEntity. The injection runs at the head of
 * the living-entity damage method and, when the entity is a player whose vehicle is a miner, sets
 * the return value to false and cancels, so the method body never runs.
 */
package com.Evretra.miner.mixin;

import com.Evretra.miner.entity.custom.MinerEntity;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public abstract class LivingEntityDamageMixin {

    @Inject(method = "method_64397", at = @At("HEAD"), cancellable = true)
    private void miner$immuneWhileRiding(class_3218 world, class_1282 source, float amount,
                                         CallbackInfoReturnable<Boolean> cir) {
        if ((Object) this instanceof class_1657 player && player.method_5854() instanceof MinerEntity) {
            cir.setReturnValue(false);
        }
    }
}
