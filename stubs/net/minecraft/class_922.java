// Stand-in for Minecraft: LivingEntityRenderer, with plain bodies (mixin targets).
package net.minecraft;

public class class_922<T extends class_1309, S extends class_10042, M extends class_583<? super S>> extends class_897<T, S> {
    public class_922(class_5617.class_5618 context) {
        super(context);
    }

    /**
     * Empty here, whereas Minecraft fills the render state from the entity.
     */
    public void method_62355(T entity, S state, float tickDelta) {
    }

    public void method_4058(S state, class_4587 matrices, float bodyYaw, float baseHeight) {
    }
}
