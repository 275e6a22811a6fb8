// Stand-in for Minecraft: Inventories.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class class_1262 {
    private class_1262() {}

    public static class_1799 method_5430(List<class_1799> stacks, int slot, int amount) {
        if (slot < 0 || slot >= stacks.size() || stacks.get(slot).method_7960() || amount <= 0) {
            return class_1799.field_8037;
        }
        class_1799 stack = stacks.get(slot);
        class_1799 split = stack.method_46651(Math.min(amount, stack.method_7947()));
        stack.method_7934(split.method_7947());
        return split;
    }

    public static class_1799 method_5428(List<class_1799> stacks, int slot) {
        return slot >= 0 && slot < stacks.size() ? stacks.set(slot, class_1799.field_8037) : class_1799.field_8037;
    }

    public static void method_5426(class_11372 view, List<class_1799> stacks) {
        List<class_1799> copy = new ArrayList<>();
        stacks.forEach(stack -> copy.add(stack.method_7972()));
        view.data.put("Items", copy);
    }

    @SuppressWarnings("unchecked")
    public static void method_5429(class_11368 view, List<class_1799> stacks) {
        List<class_1799> saved = (List<class_1799>) view.data.getOrDefault("Items", List.of());
        for (int i = 0; i < stacks.size(); i++) {
            // Slots past the saved list are cleared here, whereas the game's Inventories only sets
            // slots it finds saved.
            stacks.set(i, i < saved.size() ? saved.get(i).method_7972() : class_1799.field_8037);
        }
    }
}
