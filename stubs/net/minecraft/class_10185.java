// Stand-in for Minecraft: PlayerInput, the movement keys held.
package net.minecraft;

/**
 * The game's jump and sprint keys are missing here.
 */
public record class_10185(boolean forward, boolean backward, boolean left, boolean right, boolean sneak) {
    public static final class_10185 field_54098 = new class_10185(false, false, false, false, false);
}
