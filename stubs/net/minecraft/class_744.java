// Stand-in for Minecraft: Input.
package net.minecraft;

public class class_744 {
    private class_10185 field_54155 = class_10185.field_54098;
    private class_241 field_55868 = class_241.field_1340;

    protected void set(class_10185 playerInput, class_241 movementVector) {
        field_54155 = playerInput;
        field_55868 = movementVector;
    }

    // Host: what the last tick read.
    public class_10185 getPlayerInput() {
        return field_54155;
    }

    public class_241 getMovementVector() {
        return field_55868;
    }
}
