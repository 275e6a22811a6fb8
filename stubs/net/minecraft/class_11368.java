// Stand-in for Minecraft: ReadView, reading what a WriteView saved.
package net.minecraft;

import java.util.Map;

public class class_11368 {
    final Map<String, Object> data;

    public class_11368(class_11372 saved) {
        this.data = Map.copyOf(saved.data);
    }

    public boolean method_71433(String key, boolean fallback) {
        return data.get(key) instanceof Boolean value ? value : fallback;
    }

    public int method_71424(String key, int fallback) {
        return data.get(key) instanceof Integer value ? value : fallback;
    }
}
