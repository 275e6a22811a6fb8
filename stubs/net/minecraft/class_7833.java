// Stand-in for Minecraft: RotationAxis.
package net.minecraft;

import org.joml.Quaternionf;

public interface class_7833 {
    /**
     * Only the positive X axis is defined here.
     */
    class_7833 field_40714 = radians -> new Quaternionf().rotationX(radians);

    Quaternionf rotation(float radians);

    default Quaternionf rotationDegrees(float degrees) {
        return rotation((float) Math.toRadians(degrees));
    }
}
