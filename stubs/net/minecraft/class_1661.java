// Stand-in for Minecraft: PlayerInventory.
package net.minecraft;

/**
 * No slots, unlike Minecraft.
 */
public class class_1661 {
}
