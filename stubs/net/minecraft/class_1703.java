// Stand-in for Minecraft: ScreenHandler.
package net.minecraft;

public abstract class class_1703 {
    public final class_3917 type;
    public final int syncId;

    protected class_1703(class_3917 type, int syncId) {
        this.type = type;
        this.syncId = syncId;
    }

    /**
     * The game's handler also makes quick-move abstract.
     */
    public abstract boolean method_7597(class_1657 player);
}
