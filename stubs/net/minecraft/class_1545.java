// Stand-in for Minecraft: BlazeEntity.
package net.minecraft;

public class class_1545 extends class_1308 {
    /**
     * The game keeps this type in EntityType.
     */
    public static final class_1299<class_1545> TYPE = new class_1299<>(class_1545::new, 0.6f, 1.8f);

    public class_1545(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
    }
}
