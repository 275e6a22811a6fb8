// Stand-in for Minecraft: ClientWorld; the integrated server shares its entities, found by id.
package net.minecraft;

public class class_638 extends class_1937 {
    private final class_3218 serverWorld;

    public class_638(class_3218 serverWorld) {
        this.serverWorld = serverWorld;
    }

    @Override
    public boolean method_8608() {
        return true;
    }

    @Override
    public class_1297 method_8469(int id) {
        return serverWorld.method_8469(id);
    }
}
