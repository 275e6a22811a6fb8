// Stand-in for Minecraft: PlayerEntity.
package net.minecraft;

public class class_1657 extends class_1309 {
    public static final class_1299<class_1657> TYPE = new class_1299<>(class_1657::new, 0.6f, 1.8f);
    public final class_1661 inventory = new class_1661();
    // Host: the menu and title of the last opened screen.
    public class_1703 currentScreenHandler;
    public class_2561 screenTitle;
    private int nextSyncId = 1;

    public class_1657(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    public void method_17355(class_3908 factory) {
        // Ids never wrap here; Minecraft cycles them 1 to 100.
        currentScreenHandler = factory.createMenu(nextSyncId++, inventory, this);
        screenTitle = factory.method_5476();
    }
}
