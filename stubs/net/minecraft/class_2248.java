// Stand-in for Minecraft: Block, with the item it drops and its hardness.
package net.minecraft;

import java.util.List;

public class class_2248 {
    public final String name;
    private final class_1792 drop;
    final float hardness;

    public class_2248(String name, class_1792 drop, float hardness) {
        this.name = name;
        this.drop = drop;
        this.hardness = hardness;
    }

    public static List<class_1799> method_9609(class_2680 state, class_3218 world, class_2338 pos,
                                                class_2586 blockEntity, class_1297 entity, class_1799 tool) {
        // Always one drop item, ignoring the tool, unlike Minecraft's loot tables.
        return state.method_26215() ? List.of() : List.of(new class_1799(state.block.drop, 1));
    }

    @Override
    public String toString() {
        return name;
    }
}
