// Stand-in for Minecraft: EntityRenderer.
package net.minecraft;

public class class_897<T extends class_1297, S> {
    protected float field_4673;

    protected class_897(class_5617.class_5618 context) {
    }
}
