// Stand-in for Minecraft: EnderDragonPart.
package net.minecraft;

public class class_1508 extends class_1297 {
    /**
     * Every part shares this one 1×1 size.
     */
    private static final class_1299<class_1508> TYPE = new class_1299<>(null, 1.0f, 1.0f);
    public final class_1510 field_7007;

    public class_1508(class_1510 owner) {
        super(TYPE, owner.world);
        this.field_7007 = owner;
    }
}
