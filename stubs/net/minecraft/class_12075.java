// Stand-in for Minecraft: CameraRenderState.
package net.minecraft;

/**
 * Empty, unlike the game's camera render state.
 */
public class class_12075 {
}
