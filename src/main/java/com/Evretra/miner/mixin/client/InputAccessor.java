/*
 * Exposes setters for two private fields of the movement input class so client mixins can
 * overwrite the player-input flags and the movement vector.
 */
package com.Evretra.miner.mixin.client;

import net.minecraft.class_10185;
import net.minecraft.class_241;
import net.minecraft.class_744;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_744.class)
public interface InputAccessor {

    @Accessor("field_54155")
    void evretra$setPlayerInput(class_10185 playerInput);

    @Accessor("field_55868")
    void evretra$setMovementVector(class_241 movementVector);
}
