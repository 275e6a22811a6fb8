// Stand-in for Minecraft: DrawContext; records what was drawn.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    /**
     * Nothing is drawn; each call only appends a line describing it.
     */
    public final List<String> drawn = new ArrayList<>();

    public void method_25303(class_327 textRenderer, String text, int x, int y, int color) {
        drawn.add(String.format("text \"%s\" at %d,%d #%08X", text, x, y, color));
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        drawn.add(String.format("fill %d,%d to %d,%d #%08X", x1, y1, x2, y2, color));
    }
}
