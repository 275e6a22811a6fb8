// Stand-in for Minecraft: GoalSelector.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1355 {
    private final List<class_1352> goals = new ArrayList<>();
    private final List<class_1352> running = new ArrayList<>();

    /**
     * Priority is ignored and control flags are never compared, so every goal that can start runs.
     */
    public void method_6277(int priority, class_1352 goal) {
        goals.add(goal);
    }

    // Host: stops goals that cannot continue, starts goals that can start, ticks the running ones.
    public void tick() {
        for (class_1352 goal : goals) {
            if (running.contains(goal) && !goal.method_6266()) {
                running.remove(goal);
                goal.method_6270();
            } else if (!running.contains(goal) && goal.method_6264()) {
                running.add(goal);
                goal.method_6269();
            }
        }
        for (class_1352 goal : List.copyOf(running)) {
            goal.method_6268();
        }
    }
}
