// Stand-in for Minecraft: EntityModel.
package net.minecraft;

public abstract class class_583<S> {
}
