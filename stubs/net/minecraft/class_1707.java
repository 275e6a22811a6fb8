// Stand-in for Minecraft: GenericContainerScreenHandler.
package net.minecraft;

public class class_1707 extends class_1703 {
    public final class_1263 inventory;
    public final int rows;

    public class_1707(class_3917 type, int syncId, class_1661 playerInventory, class_1263 inventory, int rows) {
        super(type, syncId);
        // No size check against rows, unlike Minecraft.
        this.inventory = inventory;
        this.rows = rows;
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return inventory.method_5443(player);
    }
}
