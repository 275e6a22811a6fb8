// Stand-in for Minecraft: EntityAttributes.
package net.minecraft;

public final class class_5134 {
    private class_5134() {}

    /**
     * The game's attributes are registry entries, not plain objects.
     */
    public static final class_1320 field_23716 = new class_1320("max_health");
    public static final class_1320 field_23719 = new class_1320("movement_speed");
    public static final class_1320 field_23721 = new class_1320("attack_damage");
    public static final class_1320 field_47761 = new class_1320("step_height");
}
