// Stand-in for Minecraft: Box.
package net.minecraft;

public class class_238 {
    public final double minX;
    public final double field_1322;
    public final double minZ;
    public final double maxX;
    public final double maxY;
    public final double maxZ;

    public class_238(double x1, double y1, double z1, double x2, double y2, double z2) {
        this.minX = Math.min(x1, x2);
        this.field_1322 = Math.min(y1, y2);
        this.minZ = Math.min(z1, z2);
        this.maxX = Math.max(x1, x2);
        this.maxY = Math.max(y1, y2);
        this.maxZ = Math.max(z1, z2);
    }

    public class_238 method_1014(double value) {
        return new class_238(minX - value, field_1322 - value, minZ - value, maxX + value, maxY + value, maxZ + value);
    }

    public class_243 method_1005() {
        return new class_243((minX + maxX) / 2, (field_1322 + maxY) / 2, (minZ + maxZ) / 2);
    }

    public boolean intersects(class_238 o) {
        return minX < o.maxX && maxX > o.minX && field_1322 < o.maxY && maxY > o.field_1322 && minZ < o.maxZ && maxZ > o.minZ;
    }
}
