// Stand-in for Minecraft: ScreenHandlerType.
package net.minecraft;

public record class_3917(int columns, int rows) {
    public static final class_3917 field_17326 = new class_3917(9, 3);
}
