// Stand-in for Minecraft: EntityAttribute.
package net.minecraft;

public record class_1320(String name) {
}
