// Stand-in for Minecraft: ActionResult.
package net.minecraft;

/**
 * Only two results, fewer than the game has.
 */
public enum class_1269 {
    field_21466,
    field_5812
}
