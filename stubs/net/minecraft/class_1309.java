// Stand-in for Minecraft: LivingEntity.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

public class class_1309 extends class_1297 {
    private final class_5132 attributes;
    private float health;
    private class_1282 recentDamageSource;
    private final Map<class_1268, class_1799> hands = new EnumMap<>(class_1268.class);
    public float field_6250;
    public float field_6212;

    public class_1309(class_1299<?> type, class_1937 world) {
        super(type, world);
        // A type with no registered defaults falls back to mob defaults here, and the game has no
        // such fallback.
        this.attributes = class_5132.DEFAULTS.getOrDefault(type, class_1308.method_26828().build());
        this.health = (float) method_45325(class_5134.field_23716);
    }

    public double method_45325(class_1320 attribute) {
        return attributes.get(attribute);
    }

    public float getHealth() {
        return health;
    }

    @Override
    public boolean method_5805() {
        return super.method_5805() && health > 0.0f;
    }

    /**
     * The full amount is subtracted, with no armor, invulnerability time or death handling.
     */
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        if (!method_5805() || amount <= 0.0f) {
            return false;
        }
        health = Math.max(0.0f, health - amount);
        recentDamageSource = source;
        return true;
    }

    public class_1282 method_6081() {
        return recentDamageSource;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        method_6007();
    }

    public void method_6007() {
        method_6091(new class_243(field_6212, 0.0, field_6250));
    }

    // Plain travel: gravity, move, drag.
    public void method_6091(class_243 movementInput) {
        if (!method_24828()) {
            method_5762(0.0, -method_7490(), 0.0);
        }
        method_5784(class_1313.field_6308, method_18798());
        method_18799(method_18798().method_18805(0.91, 0.98, 0.91));
    }

    protected void method_16078(class_3218 world) {
    }

    public float method_49476() {
        return (float) method_45325(class_5134.field_47761);
    }

    public class_1799 method_5998(class_1268 hand) {
        return hands.getOrDefault(hand, class_1799.field_8037);
    }

    public void setStackInHand(class_1268 hand, class_1799 stack) {
        hands.put(hand, stack);
    }
}
