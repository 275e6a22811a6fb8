// Stand-in for Minecraft: MobEntity.
package net.minecraft;

public class class_1308 extends class_1309 {
    protected final class_1355 field_6201 = new class_1355();
    public boolean persistent;

    public class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        method_5959();
    }

    protected void method_5959() {
    }

    public void method_5971() {
        persistent = true;
    }

    public boolean method_5974(double distanceSquared) {
        return !persistent;
    }

    public boolean method_17326() {
        return persistent;
    }

    public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 spawnReason, class_1315 entityData) {
        return entityData;
    }

    public class_1269 method_5992(class_1657 player, class_1268 hand) {
        return class_1269.field_5812;
    }

    @Override
    public void method_6007() {
        // Goals tick inside the movement step here rather than in a separate AI step.
        field_6201.tick();
        super.method_6007();
    }

    /**
     * Holds only two attributes, fewer than the game's mob defaults.
     */
    public static class_5132.class_5133 method_26828() {
        return new class_5132.class_5133()
                .method_26868(class_5134.field_23716, 20.0)
                .method_26868(class_5134.field_23719, 0.7);
    }
}
