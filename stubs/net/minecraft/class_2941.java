// Stand-in for Minecraft: TrackedDataHandler.
package net.minecraft;

public final class class_2941<T> {
}
