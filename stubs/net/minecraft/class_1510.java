// Stand-in for Minecraft: EnderDragonEntity.
package net.minecraft;

/**
 * No body parts are created here.
 */
public class class_1510 extends class_1308 {
    public static final class_1299<class_1510> TYPE = new class_1299<>(class_1510::new, 16.0f, 8.0f);

    public class_1510(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
    }
}
